/*
 * Paged-list dialogs built on this class get their refresh setup from initContentView. It finds a
 * SmartRefreshLayout at R.id.refresh_layout and adds GIF header and footer, then finds a
 * RecyclerView at R.id.recycler_view with the layout manager and adapter that subclasses supply. A
 * pull-down calls refreshData(true) and reaching the end calls loadMoreData. Subclasses fetch data
 * there and then call finishRefresh or finishLoadMore to stop the indicators. Both ids must exist
 * in the layout.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.quatetix.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.mvp.DataView;

public abstract class BaseRefreshLceDialogFragment<M, V extends DataView<M>, P extends MvpPresenter<V>> extends BaseMvpLceDialogFragment<M, V, P> implements OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    public RecyclerView.Adapter recyclerAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the argument of the last refreshData call; onRefresh always passes true.
     */
    private boolean isDownRefresh = false;


    @Override
    protected void initContentView(View view) {
        initRefreshView(view);
    }

    private void initRefreshView(View view) {
        // Throws on the first call below if the layout has no refresh_layout.
        refreshLayout =  view.findViewById(R.id.refresh_layout);
        ClassicGifHeader header = new ClassicGifHeader(getActivity());
        //设置顶部刷新样式
        refreshLayout.setRefreshHeader(header);
        //设置Header高度
        refreshLayout.setHeaderHeight(60);
        //false表示下拉的时候，内容不跟着下拉View移动
        refreshLayout.setEnableHeaderTranslationContent(false);
        //设置滑动到最后自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //设置底部刷新样式
        ClassicGifFooter footer = new ClassicGifFooter(getActivity());
        // Auto load-more is enabled, so scrolling to the end triggers onLoadMore without pulling
        // up the footer.
        refreshLayout.setRefreshFooter(footer);
        //刷新回调
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        //recyclerView 固定高度 优化性能
        recyclerView.setHasFixedSize(true);
        //设置嵌套滚动 让refreshLayout里面的recyclerView平滑滚动
        recyclerView.setNestedScrollingEnabled(true);
        // Both factories run once per instance, since initContentView sits behind the isInit guard
        // in the parent. The adapter is kept in recyclerAdapter for subclasses.
        layoutManager = bindLayoutManager();
        recyclerAdapter = bindAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    public void finishLoadMore() {
        finishLoadMore(false);
    }

    /**
     * Passing noMore as true marks the list exhausted so the footer stops loading more.
     * finishRefresh resets it to false, so a reloaded first page can page again.
     */
    public void finishLoadMore(boolean noMore) {
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(noMore);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    public abstract RecyclerView.LayoutManager bindLayoutManager();

    public abstract RecyclerView.Adapter bindAdapter();

    public void loadMoreData() {

    }

    /**
     * Records the direction only. Subclasses override this to reload and call super so
     * isDownRefresh reflects the call.
     */
    public void refreshData(boolean isDownRefresh) {
        this.isDownRefresh = isDownRefresh;

    }

    public boolean isDownRefresh() {
        return isDownRefresh;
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




}
