/*
 * Fragment base for LCE list screens on SmartRefresh, matching the activity variant but reading
 * views from the fragment's root view. initContentView installs a gif header and footer, auto
 * load-more and this fragment as refresh and load-more listener, then attaches the subclass's
 * layout manager and adapter when they are non-null. Pull-down routes to refreshData(true) and
 * load-more to loadMoreData(); the subclass closes each cycle with finishRefresh or
 * finishLoadMore(noMoreData).
 */
package com.zentadex.quatetix.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.quatetix.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshLceFragment<M, V extends DataView<M>, P extends MvpPresenter<V>>
        extends BaseMvpLceFragment<M, V, P> implements OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter recyclerAdapter;

    private boolean isDownRefresh = false;

    @Override
    public void initContentView(View view) {
        initRefreshView(view);
    }

    /**
     * Empty override without a super call, so the inherited initData is suppressed here.
     */
    @Override
    public void initData() {

    }

    private void initRefreshView(View view) {
        // Views come from the view passed to initContentView, and the header and footer use
        // getActivity(), so this must run while the fragment is attached.
        refreshLayout = view.findViewById(R.id.refresh_layout);
        //下拉刷新
        ClassicGifHeader header = new ClassicGifHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(60);
        //上拉加载
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        ClassicGifFooter footer = new ClassicGifFooter(getActivity());
        refreshLayout.setRefreshFooter(footer);
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        //打开嵌套滑动，刷新控件&RecyclerView
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager = bindLayoutManager();
        recyclerAdapter = bindAdapter();

        // Null from either bind hook skips that step, leaving attachment to the subclass.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerAdapter != null) {
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    public RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    /**
     * 获取recyclerview
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public abstract RecyclerView.LayoutManager bindLayoutManager();

    public abstract RecyclerView.Adapter bindAdapter();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(true);
    }

    /**
     * Only stores the direction; overrides must call super to keep isDownRefresh current.
     */
    public void refreshData(boolean isDownRefresh) {
        this.isDownRefresh = isDownRefresh;
    }

    public boolean isDownRefresh() {
        return isDownRefresh;
    }

    /**
     * Empty default, so auto load-more does nothing unless a subclass overrides it.
     */
    public void loadMoreData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    /**
     * 刷新和加载数据完成
     *
     * @param noMoreData 通过该参数，设置“加载更多”的结束状态
     */
    public void finishLoadMore(boolean noMoreData) {
        // With true the footer stays in no-more-data state and load-more stops until finishRefresh
        // resets it to false.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * 刷新和加载数据完成
     */
    public void finishLoadMore() {
        finishLoadMore(false);
    }

    /**
     * 停止刷新数据并且重置“加载更多”的状态
     */
    public void finishRefresh() {
        // Ends the header animation and re-enables load-more so paging restarts after a pull-down.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }
}
