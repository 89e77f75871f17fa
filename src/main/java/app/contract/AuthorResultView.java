/*
 * Extends MvpView with one callback, which receives a single primitive boolean result.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface AuthorResultView extends MvpView {
    void onGetAuthorResult(boolean result);
}
