package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * It has a single callback, which receives the category count as an int.
 */
public interface CategoryCountView extends MvpView2 {
    void showCategoryCount(int count);
}
