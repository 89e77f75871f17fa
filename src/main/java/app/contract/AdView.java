package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * A single callback with no arguments, so no ad data is passed through it.
 */
public interface AdView extends MvpView2 {
    void getAdSuccess();
}
