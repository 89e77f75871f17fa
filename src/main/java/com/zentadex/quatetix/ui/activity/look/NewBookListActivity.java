/*
 * Shows a paged list of new books, with an optional banner of recommended books above it. Initial
 * load, reload and load-more all ask the presenter for the page held in `page`. bindData reads
 * that same field when the reply arrives. Page 1 replaces the list and builds the banner header;
 * later pages are appended. Pull-to-refresh is switched off, so paging forward is the only
 * user-driven reload. A page of fewer than 50 books ends load-more.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.RecomendBookListBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.RecommendPresenter;
import com.zentadex.quatetix.ui.adapter.BookListAdapter;
import com.zentadex.quatetix.ui.adapter.RecomendNewBookBannerAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class NewBookListActivity extends BaseRefreshLceActivity<RecomendBookListBean, DataView<RecomendBookListBean>, RecommendPresenter> implements DataView<RecomendBookListBean> {
    private TitleBar mDefaultNavigationBar;
    private BookListAdapter mAdapter;
    /**
     * Shared between the request methods and bindData, so it must be set before each request:
     * bindData uses it to tell a first page from an appended one.
     */
    int page = 1;

    @Override public RecyclerView.Adapter bindAdapter() {
        return new BookListAdapter();
    }

    @Override public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override protected String getPageName() {
        return "专题名称";
    }

    @Override public void initContentView() {
        super.initContentView();

        getRefreshLayout().setEnableRefresh(false);
    }

    @Override public void initData() {
        super.initData();
        page = 1;
        getPresenter().loadRecommendBooksPage(page);
    }

    @Override public void initNavigation() {
        mDefaultNavigationBar = new TitleBar.Builder(this,
                (ViewGroup) findViewById(R.id.root_view)).setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("新书")
                .build();
    }

    @Override public void loadData(boolean pullToRefresh) {
        // The flag is ignored; every loadData restarts from page 1 as a non-pull refresh.
        refreshData(false);
    }

    @Override public void loadMoreData() {
        super.loadMoreData();

        // Incremented before the request so that the reply is appended; after page 1 the next
        // load-more asks for page 2.
        page += 1;
        getPresenter().loadRecommendBooksPage(page);
    }

    @Override public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);

        page = 1;
        getPresenter().loadRecommendBooksPage(page);
    }

    @Override public void bindData(RecomendBookListBean data) {
        List<BookBean> books = data.getBook();
        List<BookBean> recommendBooks = data.getRecommend();

        if (page == 1) {
            // This is the adapter made by bindAdapter, reached through the base class. It is kept
            // so that later pages can append to its data.
            mAdapter = (BookListAdapter) getRecyclerAdapter();

            View headerView = View.inflate(this, R.layout.layout_recommend_banner_new_book, null);
            Banner banner = headerView.findViewById(R.id.banner);
            if (recommendBooks != null && recommendBooks.size() > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
                // A single recommended book gets a 150dp banner with no indicator. Two or more get
                // 170dp plus a circle indicator.
                if (recommendBooks.size() <= 1) {
                    params.height = ScreenUtils.dpToPx(150);

                } else {
                    params.height = ScreenUtils.dpToPx(170);
                    banner.setIndicator(new CircleIndicator(this));
                }

                mAdapter.addHeaderView(headerView);
                banner.setAdapter(new RecomendNewBookBannerAdapter(recommendBooks));
                // Tells the adapter whether a banner header was added; with no recommendations, no
                // header is attached.
                mAdapter.setHasRecommendBanner(true);
            } else {
                mAdapter.setHasRecommendBanner(false);
            }

            mAdapter.setNewData(books);

            finishRefresh();
            // If page 1 has fewer than 50 books, load-more ends at once; with 50 or more, paging
            // stays open.
            if (books.size() < 50) {
                finishLoadMore(true);
            }
        } else {
            // Appends to the adapter's own list in place, then redraws everything. A full 50-book
            // page calls finishLoadMore(false) so that the next page can still be requested.
            mAdapter.getData().addAll(books);
            mAdapter.notifyDataSetChanged();

            if (books.size() < 50) {
                finishLoadMore(true);
            } else {
                finishLoadMore(false);
            }
        }
    }

    @NonNull @Override public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }
}
