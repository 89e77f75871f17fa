package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * It has a single callback, and the author result arrives as a plain boolean.
 */
public interface AuthorResultView extends MvpView2 {
    void onGetAuthorResult(boolean result);
}
