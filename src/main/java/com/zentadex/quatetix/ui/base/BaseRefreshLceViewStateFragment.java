/*
 * Fragment base for LCE view-state list screens on SmartRefresh, set up like the other LCE refresh
 * bases. initContentView configures refresh_layout with a gif header and footer, auto load-more
 * and this fragment as both listeners, then attaches the protected bindLayoutManager and
 * bindAdapter results when non-null. Pull-down reaches refreshData(true) and load-more reaches
 * loadMoreData(); finishRefresh and finishLoadMore end each cycle. refreshLayout and isDownRefresh
 * are protected fields, so subclasses read them directly instead of through a public getter.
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

public abstract class BaseRefreshLceViewStateFragment<M, V extends DataView<M>, P extends MvpPresenter<V>>
        extends BaseMvpLceViewStateFragment<M, V, P> implements OnRefreshListener, OnLoadMoreListener {

    protected RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter recyclerAdapter;
    /**
     * Protected and without a getter; it holds whatever the last refreshData call passed.
     */
    protected boolean isDownRefresh = false;

    @Override
    public void initContentView(View view) {
        initRefreshView(view);
    }

    /**
     * Requires refresh_layout and recycler_view in the given view and an attached activity for the
     * header and footer contexts.
     */
    private void initRefreshView(View view){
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
        refreshLayout.setOnRefreshListener(this);//设置刷新监听器(非必须)
        refreshLayout.setOnLoadMoreListener(this);
        //recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        //打开嵌套滑动，刷新控件&RecyclerView
        recyclerView.setNestedScrollingEnabled(true);
        layoutManager = bindLayoutManager();
        recyclerAdapter = bindAdapter();

        // Null from a bind hook skips that attachment rather than failing.
        if (layoutManager != null){
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerAdapter != null){
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    protected abstract RecyclerView.LayoutManager bindLayoutManager();

    protected abstract RecyclerView.Adapter bindAdapter();

    protected RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    protected RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(true);
    }

    /**
     * Only records the direction; overrides must call super for isDownRefresh to stay current.
     */
    protected void refreshData(boolean isDownRefresh) {
        this.isDownRefresh = isDownRefresh;
    }

    /**
     * Empty default, so load-more does nothing until overridden.
     */
    protected void loadMoreData() {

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
        // True keeps the footer in no-more-data state until finishRefresh resets it to false.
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
        // Also clears no-more-data so a pull-down lets paging start again from the first page.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }
}
