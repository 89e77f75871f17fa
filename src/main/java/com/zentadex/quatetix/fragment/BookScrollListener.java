package com.zentadex.quatetix.fragment;

import android.widget.AbsListView;

/** Scrolled to the end of the whole library: the next page is asked for, with the load-more footer. */
class BookScrollListener implements AbsListView.OnScrollListener {
    private final WholeFragment fragment;

    BookScrollListener(WholeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && !fragment.loading && !fragment.reachedEnd && fragment.adapter != null) {
            fragment.listView.addFooterView(fragment.loadMoreView);
            fragment.loadBooks();
        }
    }
}
