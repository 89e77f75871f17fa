/*
 * Declares a view contract that extends MvpView with a single no-argument callback, getAdSuccess.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface AdView extends MvpView {
    void getAdSuccess();
}
