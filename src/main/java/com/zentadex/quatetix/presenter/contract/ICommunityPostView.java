/*
 * View for publishing a community post; its success callback says whether the post needs checking.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface ICommunityPostView extends MvpView {
    void releaseSuccess(boolean needCheck);

    void releaseFailure();
}
