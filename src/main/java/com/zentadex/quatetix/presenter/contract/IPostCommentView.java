/*
 * Comment posting view with one success callback and one failure callback.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IPostCommentView extends MvpView {
    void postCommentSuccess();

    void postCommentFailure();
}
