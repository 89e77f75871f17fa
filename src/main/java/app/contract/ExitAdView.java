/*
 * Extends MvpView with a single no-argument callback, showExitAd.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface ExitAdView extends MvpView {
    void showExitAd();
}
