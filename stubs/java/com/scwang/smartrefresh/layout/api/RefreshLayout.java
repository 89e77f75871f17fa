package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): the layout's interface as its users see it; the setters return the layout for chaining. */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** The share of the footer's height a pull-up must reach to load more. */
    RefreshLayout setFooterTriggerRate(float rate);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content starts loading more without a pull. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Whether the content moves down with the header (otherwise the header slides over it). */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** No further load-more starts until this is set back to false. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts refreshing as if pulled; false when refresh is off or the layout is busy. */
    boolean autoRefresh();

    /** Starts loading more as if pulled up; false when load-more is off, finished or the layout is busy. */
    boolean autoLoadMore();
}
