package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * Failure has its own callback, and success carries a boolean result.
 */
public interface ReleaseView extends MvpView2 {
    void releaseFailure();

    void releaseSuccess(boolean result);
}
