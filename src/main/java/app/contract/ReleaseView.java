/*
 * Extends MvpView with a no-argument failure callback and a success callback that still carries a
 * boolean.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface ReleaseView extends MvpView {
    void releaseFailure();

    void releaseSuccess(boolean result);
}
