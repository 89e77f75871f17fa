/*
 * Contract for a view that switches among loading, content and error states and receives data of
 * type M.
 */
package com.zentadex.quatetix.mvpframework.support.lce;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface MvpLceView<M> extends MvpView {

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError();

    void bindData(M data);

    void loadData(boolean pullToRefresh);
}
