/*
 * Extends MvpView with one callback, which receives a primitive int count.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface CategoryCountView extends MvpView {
    void showCategoryCount(int count);
}
