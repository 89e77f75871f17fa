/*
 * Shows a two-tab ranking of listen books with page-by-page loading. The selected tab (mPos)
 * decides which presenter call runs, and mPage holds the page number. loadData resets to page 1,
 * loadMoreData moves one page forward, and bindData replaces the list on page 1 and appends on
 * later pages. Pull-to-refresh is turned off, so a tab switch and automatic load-more are the only
 * triggers after the first load from initData.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ListenBookBean;
import com.zentadex.quatetix.model.bean.TabEntity;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ListenBookPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ListenBookRankingActivity extends BaseRefreshLceActivity<List<ListenBookBean>, DataView<List<ListenBookBean>>, ListenBookPresenter>
        implements DataView<List<ListenBookBean>>{

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * The tab index matches mPos. Index 0 loads through loadListenBooks(page), and index 1 through
     * loadListenBookPage(page).
     */
    private String[] mTitles = {"人气榜", "更新榜"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private int mPos = 0;
    /**
     * bindData reads this field to choose between replacing and appending. It must be set before
     * each request's result arrives.
     */
    private int mPage = 1;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BaseQuickAdapter<ListenBookBean, BaseViewHolder>(R.layout.item_book_horizontal) {
            @Override
            protected void convert(BaseViewHolder holder, ListenBookBean bean) {
                SimpleDraweeView cover = holder.getView(R.id.iv_bookcover);
                ImageLoader2.loadImage(cover, bean.getCover());
                holder.setText(R.id.tv_bookname, bean.getBook_name());
                holder.setText(R.id.tv_author, bean.getPenname());
                // Html.fromHtml removes the intro's markup. Joining the result with an empty
                // string turns the Spanned into a plain String, so any styling from the tags is
                // dropped too.
                holder.setText(R.id.tv_intro, Html.fromHtml(bean.getIntro()) + "");
                holder.setText(R.id.tv_booknum, bean.getChapter_count() + "集");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getUri() != null) {
                            // 支持uri 打开
                            Intent intent = new Intent(mContext, SchemeActivity.class);
                            intent.putExtra("uri", bean.getUri());
                            intent.putExtra("extra_params", "from=rank");
                            ActivityNavigator.startActivity(mContext, intent);
                        } else {
                            // 不支持uri 打开
                            Intent intent = new Intent(mContext, BookDetailNewActivity.class);
                            intent.putExtra("book", bean.getBook_id());
                            ActivityNavigator.startActivityWithIntent(BookDetailNewActivity.class, intent);
                        }
                    }
                });
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                convert(holder, this.getItem(position));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_detail;
    }

    @Override
    protected String getPageName() {
        return "听书排行";
    }

    @NonNull
    @Override
    public ListenBookPresenter createPresenter() {
        return new ListenBookPresenter(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mPage = 1;
        if (mPos == 0) {
            getPresenter().loadListenBooks(mPage);
        } else {
            getPresenter().loadListenBookPage(mPage);
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // For example, after page 1 has loaded, the first load-more asks for page 2 from the tab
        // currently in mPos.
        mPage += 1;
        if (mPos == 0) {
            getPresenter().loadListenBooks(mPage);
        } else {
            getPresenter().loadListenBookPage(mPage);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initContentView() {
        super.initContentView();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing the no-more-data flag lets the new tab page again even if the old tab
                // had reached its end. loadData resets mPage to 1, so the result replaces the old
                // tab's rows.
                mPos = position;
                getRefreshLayout().setNoMoreData(false);
                loadData(false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mAdapter = (BaseQuickAdapter) getRecyclerAdapter();
        // Refresh is turned off, so a tab switch is the only way back to page 1.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableAutoLoadMore(true);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle("排行榜")
                .build();
    }

    @Override
    public void bindData(List<ListenBookBean> books) {
        if (books == null) {
            return;
        }
        // The choice depends on mPage, not on which request answered. Pages after the first call
        // finishLoadMore. A later page with zero books also calls finishLoadMore(true), the flag
        // that onTabSelect clears with setNoMoreData(false). For example, with mPage 3 and an
        // empty list, nothing is appended and both calls run.
        if (mPage == 1) {
            mAdapter.replaceData(books);
        } else {
            mAdapter.addData(books);
            finishLoadMore();
            if (books.size() == 0) {
                finishLoadMore(true);
            }
        }
    }

}
