/*
 * Activity base for LCE list screens built on SmartRefresh. initContentView sets up refresh_layout
 * with a gif header and footer, enables auto load-more, registers this activity for both refresh
 * and load-more, and attaches the subclass's layout manager and adapter to recycler_view. A
 * pull-down reaches refreshData(true) and reaching the end reaches loadMoreData(); the subclass
 * ends each cycle with finishRefresh or finishLoadMore so the layout stops its animation and sets
 * the no-more-data state.
 */
package com.zentadex.quatetix.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.quatetix.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshLceActivity<M, V extends DataView<M>, P extends MvpPresenter<V>>
        extends BaseMvpLceActivity<M, V, P> implements OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter recyclerAdapter;

    private boolean isDownRefresh = false;

    @Override
    public void initContentView() {
        initRefreshView();
    }

    /**
     * Delegates unchanged, so the parent's data loading still runs.
     */
    @Override
    public void initData() {
        super.initData();
    }

    private void initRefreshView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        //下拉刷新
        ClassicGifHeader header = new ClassicGifHeader(this);
        refreshLayout.setRefreshHeader(header);
        // Header height is fixed at 60 for every subclass.
        refreshLayout.setHeaderHeight(60);
        //上拉加载
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        ClassicGifFooter footer = new ClassicGifFooter(this);
        refreshLayout.setRefreshFooter(footer);
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //recyclerview
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        //打开嵌套滑动，刷新控件&RecyclerView
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager = bindLayoutManager();
        recyclerAdapter = bindAdapter();

        // Null from either bind hook is tolerated so a subclass can attach the manager or adapter
        // later itself.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerAdapter != null) {
            recyclerView.setAdapter(recyclerAdapter);
        }
    }
    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    public RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public abstract RecyclerView.LayoutManager bindLayoutManager();

    public abstract RecyclerView.Adapter bindAdapter();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(true);
    }

    /**
     * Only stores the direction; subclass overrides must call super to keep isDownRefresh current.
     */
    public void refreshData(boolean isDownRefresh) {
        this.isDownRefresh = isDownRefresh;
    }

    public boolean isDownRefresh() {
        return isDownRefresh;
    }

    /**
     * Empty default: load-more does nothing until a subclass overrides this.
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
        // Passing true leaves the footer in its no-more-data state so further load-more is not
        // triggered; finishRefresh resets it to false. Example: page 3 returns fewer items than a
        // page, so call finishLoadMore(true); a later pull-down ends with finishRefresh and paging
        // works again.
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
        // Resetting no-more-data here means a fresh pull-down always re-enables load-more, even
        // after the last page was reached.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }
}
