/*
 * View callback that receives whether the current user is an author.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IAuthorIndexView extends MvpView {
    void onGetAuthorResult(boolean isAuthor);
}
