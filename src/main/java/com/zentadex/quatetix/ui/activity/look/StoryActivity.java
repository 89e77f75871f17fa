/*
 * Shows story collections in a two-column staggered grid on top of a refresh-and-load-more base
 * screen. Loading goes through refreshData, which sets mPage to 1, and loadMoreData, which
 * advances it; both ask the presenter for that page, and loadData does nothing. bindData replaces
 * the list on page 1, putting an optional tips banner at its head, and appends on later pages. It
 * turns off further loading once the item count, not counting the banner, reaches the server's
 * total.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.StoryDataBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.StoryDialogPresenter;
import com.zentadex.quatetix.ui.adapter.ChatBookListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.ArrayList;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class StoryActivity extends BaseRefreshLceActivity<StoryDataBean,DataView<StoryDataBean>,StoryDialogPresenter> implements DataView<StoryDataBean> {


    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new ChatBookListAdapter(this,new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        // Two vertical spans; with gap handling off, the grid does not move items around to close
        // gaps between columns of uneven height.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return gridLayoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.tab_sotry_text);
    }
    private ChatBookListAdapter mAdapter;
    @Override
    public void initContentView() {
        super.initContentView();
        recyclerView.setBackgroundResource(R.color.bg_content);
        // The same 6dp value is used as the offset around each item and as the list's padding, so
        // the outer edges get both.
        int padding = ScreenUtils.dpToPx(6);
        recyclerView.addItemDecoration(new ItemOffsetDecoration(padding));
        recyclerView.setPadding(padding,padding,padding,padding);
        // The cast holds only if the base screen hands back the ChatBookListAdapter built in
        // bindAdapter.
        mAdapter = ((ChatBookListAdapter)(getRecyclerAdapter()));
        // The first page is started through the refresh layout, since loadData here is empty.
        getRefreshLayout().autoRefresh();
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this,(ViewGroup)findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.tab_sotry_text))
                .build();
    }
    @Override
    public void loadData(boolean pullToRefresh) {

    }
    /**
     * mPage stays 0 until refreshData sets it to 1; mHasBanner records whether page 1 carried a
     * tips banner.
     */
    private int mPage;
    private boolean mHasBanner;
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is advanced before the request, so bindData sees 2 or more and appends.
        mPage++;
        getPresenter().loadStory(mPage);
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        mPage=1;
        getPresenter().loadStory(mPage);
    }

    @Override
    public void bindData(StoryDataBean data) {
        if(mPage == 1) {
            if (data.getCollections() != null) {
                // mHasBanner is only set on page 1 with non-null collections, and keeps its value
                // for later pages so the count check below stays correct.
                mHasBanner = data.getTips_banner() != null;
                if(data.getTips_banner() != null){
                    BookBean bookBean = new BookBean();
                    bookBean.setCover(data.getTips_banner().getImg_url());
                    bookBean.setBanner_link(data.getTips_banner().getImg_link());
                    bookBean.setCover_width(data.getTips_banner().getImg_width());
                    bookBean.setCover_height(data.getTips_banner().getImg_height());
                    bookBean.setItemType(BookBean.BANNER);
                    // The banner becomes a BANNER-type BookBean carrying the image url, link and
                    // size, put at index 0 so it is shown first.
                    data.getCollections().add(0,bookBean);
                }
                mAdapter.setNewData(data.getCollections());
            }
            finishRefresh();
        }else{
            if (data.getCollections() != null) {
                mAdapter.addData(data.getCollections());
            }
            finishLoadMore();
        }
        // Calls finishLoadMore(true) only when the item count, not counting the tips banner,
        // equals total_count.
        if(mAdapter.getItemCount()-(mHasBanner?1:0)==data.getTotal_count()){
            finishLoadMore(true);
        }

    }
    @Override
    public StoryDialogPresenter createPresenter() {
        // The presenter is given this activity as its view, and bindData receives its results.
        return new StoryDialogPresenter(this);
    }

}
