/*
 * Shows a paged list of finished books under a recommendation banner, with RecommendPresenter as
 * the data source. The page counter is shared by every load. initData and refreshData reset it to
 * 1, loadMoreData increments it, and bindData reads it to decide whether to rebuild the list or
 * append to it. Pull-to-refresh is switched off, so further pages come only from load-more.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * 完结
 */
public class EndBookListActivity extends BaseRefreshLceActivity<RecomendBookListBean,
        DataView<RecomendBookListBean>, RecommendPresenter> implements DataView<RecomendBookListBean> {


    private TitleBar mDefaultNavigationBar;
    private BookListAdapter mAdapter;
    /**
     * Page last requested; bindData relies on it matching the page whose data has just arrived.
     */
    int page = 1;

    @Override
    public void initNavigation() {
        mDefaultNavigationBar = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("完结").build();
    }

    @Override
    public void initContentView() {
        super.initContentView();
        getRefreshLayout().setEnableRefresh(false);
    }

    @Override
    public void initData() {
        super.initData();
        page = 1;
        getPresenter().loadRecommendBooks(page);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Any load request becomes a reload from the first page, whatever pullToRefresh holds.
        refreshData(false);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request, so bindData sees a page above 1 and appends; e.g. the
        // second load-more asks for page 3.
        page++;
        getPresenter().loadRecommendBooks(page);
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        page = 1;
        getPresenter().loadRecommendBooks(page);
    }

    @Override
    protected String getPageName() {
        return "完结";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookListAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindData(RecomendBookListBean data) {
        List<BookBean> books = data.getBook();
        List<BookBean> recommends = data.getRecommend();
        // On the first page the adapter is fetched, the banner header is built and the list is
        // replaced; later pages only append.
        if (page == 1) {
            mAdapter = (BookListAdapter) getRecyclerAdapter();
            View banner_layout = View.inflate(this, R.layout.layout_recommend_banner_new_book, null);
            View rootView = banner_layout.findViewById(R.id.root);
            rootView.setBackgroundResource(R.drawable.bg_end_book_recommend);
            Banner banner = banner_layout.findViewById(R.id.banner);
            TextView textView = banner_layout.findViewById(R.id.tv_title);
            textView.setText("最新完结");
            // The banner header is added only when recommendations exist. More than one gets a
            // circle indicator and a 170dp height; a single one gets 150dp and no indicator.
            if (recommends != null && recommends.size() > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
                if (recommends.size() > 1) {
                    banner.setIndicator(new CircleIndicator(this));
                    params.height = ScreenUtils.dpToPx(170);
                } else {
                    params.height = ScreenUtils.dpToPx(150);
                }
                mAdapter.addHeaderView(banner_layout);
                banner.setAdapter(new RecomendNewBookBannerAdapter(recommends));
                mAdapter.setHasRecommendBanner(true);
            } else {
                mAdapter.setHasRecommendBanner(false);
            }
            mAdapter.setNewData(books);
            finishRefresh();
            // A first page with fewer than 50 books means there is no more data, so load-more is
            // finished with true. A full page leaves the load-more state as it is.
            if (books.size() < 50) {
                finishLoadMore(true);
            }

        } else {
            // Appends to the adapter's list in place and redraws the whole list. finishLoadMore
            // gets true for a page of under 50 books, e.g. 30, and false for a page of 50 or more.
            mAdapter.getData().addAll(books);
            mAdapter.notifyDataSetChanged();
            if (books.size() < 50) {
                finishLoadMore(true);
            } else {
                finishLoadMore(false);
            }
        }


    }

    @NonNull
    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }
}
