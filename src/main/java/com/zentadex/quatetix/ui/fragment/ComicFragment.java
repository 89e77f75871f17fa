/*
 * Shows the comic home feed as a paged list with pull-to-refresh and load-more. mPage is shared
 * state. refreshData resets it to 1 and loadMoreData increments it, both before calling the
 * presenter's loadComicHome. bindData and showError then read mPage to tell a refresh result from
 * a later page. The first load starts from the autoRefresh call at the end of initContentView.
 * Tapping an item opens the book detail screen with that item's book.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.ComicDataBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ComicPresenter;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ComicAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ComicFragment extends BaseRefreshLceFragment<ComicDataBean, DataView<ComicDataBean>, ComicPresenter> implements DataView<ComicDataBean> {
    @BindView(R.ViewIds.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private ComicAdapter mAdapter;
    /**
     * The page last requested, counting from 1. It changes before the request is sent, not when
     * the result arrives.
     */
    private int mPage = 1;

    @Override
    public void initNavigation(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story_or_comic;
    }

    @Override
    protected String getPageName() {
        return "漫画首页";
    }

    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        refresh_layout.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        // The base fragment holds the adapter made by bindAdapter, so this cast depends on
        // bindAdapter returning a ComicAdapter.
        mAdapter = (ComicAdapter) getRecyclerAdapter();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
                // Passes the tapped row's book as the "book" extra.
                intent.putExtra("book", mAdapter.getDatas().get(position).getBook());
                ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
            }
        });
        // Starts a refresh as soon as the view is ready, so the first page loads without a pull.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new ComicAdapter(getActivity(), new ArrayList());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Example: after page 1 has loaded, mPage becomes 2 and page 2 is requested. If that
        // request fails, showError sets mPage back to 1.
        mPage++;
        getPresenter().loadComicHome(mPage);
    }

    @Override
    public void refreshData(boolean isPullDownToRefresh) {
        super.refreshData(isPullDownToRefresh);
        // Resetting to 1 makes bindData replace the list instead of appending to it.
        mPage = 1;
        getPresenter().loadComicHome(mPage);
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        // Skipped when the list is empty.
        if (mAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // A failed load-more keeps the shown comics and steps the page back, so it is asked for
        // again.
        if (mPage > 1) {
            mPage--;
            finishLoadMore();
            return;
        }
        super.showError(e, pullToRefresh);
    }

    @Override
    public void bindData(ComicDataBean data) {
        if (mPage == 1) {
            // A null or non-List collection leaves the adapter unchanged, but the refresh is still
            // finished.
            if (data.getCollections() instanceof List) {
                mAdapter.refreshItems(data.getCollections());
            }
            finishRefresh();
        }

        // Later pages append. For a given mPage only one of these two branches runs.
        if (mPage > 1) {
            if (data.getCollections() instanceof List) {

                mAdapter.loadMoreItems(data.getCollections());
            }
            finishLoadMore();
        }
        // Checked after the new items are added: paging ends when the adapter's item count equals
        // total_count exactly, for example 20 items loaded of a total of 20.
        if (data.getTotal_count() == (mAdapter.getItemCount())) {
            finishLoadMore(true);
        }

    }

    @Override
    public ComicPresenter createPresenter() {
        return new ComicPresenter(getActivity());
    }
}
