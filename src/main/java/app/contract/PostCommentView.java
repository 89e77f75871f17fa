package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * Success and failure are separate callbacks, and neither carries arguments.
 */
public interface PostCommentView extends MvpView2 {
    void postCommentFailure();

    void postCommentSuccess();
}
