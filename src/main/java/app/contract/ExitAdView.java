package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * A single callback with no arguments that shows the exit ad.
 */
public interface ExitAdView extends MvpView2 {
    void showExitAd();
}
