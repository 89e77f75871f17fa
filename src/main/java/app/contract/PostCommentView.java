/*
 * Extends MvpView with two no-argument callbacks, one for failure and one for success.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface PostCommentView extends MvpView {
    void postCommentFailure();

    void postCommentSuccess();
}
