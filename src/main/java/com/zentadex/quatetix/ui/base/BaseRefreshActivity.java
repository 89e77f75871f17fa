/*
 * Activity base that holds the refresh layout, RecyclerView, layout manager and adapter for list
 * screens and exposes them through getters, extending BaseMvpActivity rather than the view-state
 * base.
 */
package com.zentadex.quatetix.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseRefreshActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMvpActivity<V, P> {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter recyclerAdapter;

    private boolean isDownRefresh = false;

    /**
     * Empty body satisfies the abstract hook so subclasses need not set up any views.
     */
    @Override
    public void initContentView() {

    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    /**
     * The flag starts false and is returned as stored.
     */
    public boolean isDownRefresh() {
        return isDownRefresh;
    }
}
