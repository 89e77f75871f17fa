/*
 * Shows story collections page by page in a two-column staggered grid, with refresh and load-more
 * handled through BaseRefreshLceFragment. Refreshing resets mPage to 1, and loading more
 * increments it, before each StoryDialogPresenter.loadStory call. Results come back through
 * bindData, which replaces the adapter data on page 1 and appends it on later pages. On page 1, a
 * tips banner in the response is put at index 0 as a BANNER item, and mHasBanner records this for
 * the end-of-list check.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.StoryDataBean;
import com.zentadex.quatetix.presenter.StoryDialogPresenter;
import com.zentadex.quatetix.ui.adapter.ChatBookListAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.ui.base.decoration.ItemOffsetDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;


public class StoryFragment extends BaseRefreshLceFragment<StoryDataBean, DataView<StoryDataBean>
    , StoryDialogPresenter> implements DataView<StoryDataBean> {

  @BindView(R.id.top_bar)
  View mTopBar;
  /**
   * Page of the last request, which stays 0 until the first refresh sets it to 1.
   */
  private int mPage;
  private boolean mHasBanner;
  private ChatBookListAdapter mAdapter;


  @Override
  public int getLayoutId() {
    return R.layout.fragment_story_or_comic;
  }

  @Override
  protected String getPageName() {
    return getString(R.string.tab_sotry_text);
  }

  @Override
  public void initContentView(View parentView) {
    super.initContentView(parentView);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
    // Adds the status bar height to the top bar's set height.
    layoutParams.height = layoutParams.height + StatusBarUtils.getStatusBarHeight(getContext());

    recyclerView.setBackgroundResource(R.color.bg_content);
    int spacing = ScreenUtils.dpToPx(6);
    ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(spacing);
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setPadding(spacing, 0, spacing, 0);
    // The cast holds only while the adapter returned by the base class is the ChatBookListAdapter
    // created in bindAdapter.
    mAdapter = (ChatBookListAdapter) getRecyclerAdapter();
    getRefreshLayout().autoRefresh();

  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void initNavigation(View contentView) {
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    super.loadData(pullToRefresh);
    // Every load coming from the base class, pulled or not, starts again from page 1.
    refreshData(pullToRefresh);
  }

  @Override
  public void loadMoreData() {
    super.loadMoreData();
    // The page is incremented before the request, so after a failure showError has to step it
    // back.
    mPage++;
    getPresenter().loadStory(mPage);
  }

  @Override
  public void refreshData(boolean pullToRefresh) {
    super.refreshData(pullToRefresh);
    mPage = 1;
    getPresenter().loadStory(mPage);
  }

  public void scrollToTop() {
    // Skips scrolling when the grid is empty.
    if (mAdapter.getItemCount() > 0) {
      recyclerView.scrollToPosition(0);
    }

  }

  @Override
  public void showError(Throwable e, boolean pullToRefresh) {
    // When items are already shown, an error ends the load-more state, steps back the page counter
    // so the failed page is asked for again, and keeps the content visible.
    if (mAdapter.getItemCount() > 0) {
      if (mPage > 1) {
        mPage--;
      }
      finishLoadMore();
      return;
    }
    super.showError(e, pullToRefresh);
  }

  @Override
  public void bindData(StoryDataBean storyDataBean) {
    if (mPage == 1) {
      // instanceof is false for null, so a missing collections list keeps the old data and only
      // ends the refresh.
      if (storyDataBean.getCollections() instanceof List) {
        mHasBanner = storyDataBean.getTips_banner() != null;
        if (storyDataBean.getTips_banner() != null) {
          BookBean book = new BookBean();
          book.setCover(storyDataBean.getTips_banner().getImg_url());
          book.setBanner_link(storyDataBean.getTips_banner().getImg_link());
          book.setCover_width(storyDataBean.getTips_banner().getImg_width());
          book.setCover_height(storyDataBean.getTips_banner().getImg_height());
          book.setItemType(BookBean.BANNER);
          // The banner is inserted into the response's own list before that list goes to the
          // adapter.
          storyDataBean.getCollections().add(0, book);

        }
        mAdapter.setNewData(storyDataBean.getCollections());
      }
      finishRefresh();
    } else {
      if (storyDataBean.getCollections() != null) {
        mAdapter.addData(storyDataBean.getCollections());
      }
      finishLoadMore();
    }

    // The tips banner, when there is one, is left out of the adapter count before comparing with
    // total_count. On a match, further loading is turned off.
    if (mAdapter.getItemCount() - (mHasBanner ? 1 : 0) == storyDataBean.getTotal_count()) {
      // For example, a banner plus 20 stories gives 21 items. With total_count 20, 21 - 1 matches,
      // so loading more stops.
      finishLoadMore(true);
    }
  }

  @Override
  public RecyclerView.LayoutManager bindLayoutManager() {
    StaggeredGridLayoutManager staggeredGridLayoutManager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    // GAP_HANDLING_NONE keeps each item in its column rather than moving items to fill gaps.
    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    return staggeredGridLayoutManager;
  }

  @Override
  public RecyclerView.Adapter bindAdapter() {
    // Starts with an empty list, which bindData fills.
    return new ChatBookListAdapter(getActivity(), new ArrayList<>());
  }

  @Override
  public StoryDialogPresenter createPresenter() {
    return new StoryDialogPresenter(getActivity());
  }
}
