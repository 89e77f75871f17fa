/*
 * Fragment base for swipe-to-refresh lists. initContentView finds refresh_layout and recycler_view
 * in the fragment's view, registers this fragment as the refresh listener and attaches the layout
 * manager and adapter returned by bindLayoutManager and bindAdapter. A swipe calls onRefresh,
 * which routes through refreshData(true); subclasses override refreshData to load and call super
 * so isDownRefresh records the direction. onResume and onPause report getPageName() to
 * MobclickAgent, and onDestroy calls unSubscribe after super.
 */
package com.zentadex.quatetix.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentadex.quatetix.R;
import com.quatetix.mvp.MvpPresenter;
import com.quatetix.mvp.MvpView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 描述：Fragment 基类View
 */
public abstract class BaseRefreshFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P>
        implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter recyclerAdapter;
    private boolean isDownRefresh;
    protected CompositeDisposable mDisposable;
    @Override
    public void initContentView(View view) {
        initRefreshView(view);
    }

    /**
     * Both ids must exist in the fragment's layout, since the found views are used without null
     * checks.
     */
    private void initRefreshView(View view) {
        //刷新控件
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Each bind hook is called once per view creation and its result is attached without a
        // null check, unlike the LCE bases; the layout manager is attached before the adapter.
        layoutManager = bindLayoutManager();
        recyclerAdapter = bindAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    public RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract RecyclerView.LayoutManager bindLayoutManager();

    public abstract RecyclerView.Adapter bindAdapter();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }
    /**
     * A swipe always counts as a pull-down refresh, hence true.
     */
    @Override
    public void onRefresh() {
        refreshData(true);
    }

    /**
     * Only records the direction; a subclass that overrides this must call super or isDownRefresh
     * keeps its old value.
     */
    public void refreshData(boolean isDownRefresh) {
        this.isDownRefresh = isDownRefresh;
    }

    public boolean isDownRefresh() {
        return isDownRefresh;
    }

    /**
     * Subscriptions are released after the parent's own destroy work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }
}
