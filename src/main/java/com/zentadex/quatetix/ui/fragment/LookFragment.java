/*
 * Shows a paged, pull-to-refresh feed for one subsite in a RecyclerView built from sections. A
 * refresh resets the page to 1, empties the adapter and asks LookPresenter for that page, while a
 * load-more raises the page first. Data passed to bindData appends banner, chain and index
 * sections, and showContent then ends the matching refresh or load-more indicator. showError rolls
 * a failed load-more page back. A scroll listener keeps a running vertical offset and hands it to
 * an optional ScrollListener.
 */
package com.zentadex.quatetix.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.manager.ConfigureManager;
import com.zentadex.quatetix.model.bean.LookBean;
import com.zentadex.quatetix.presenter.LookPresenter;
import com.zentadex.quatetix.ui.adapter.section.LookBannerSection;
import com.zentadex.quatetix.ui.adapter.section.LookChainSection;
import com.zentadex.quatetix.ui.adapter.section.LookIndexSection;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.widget.sectioned.SectionedAdapter;
import com.quatetix.mvp.lce.MvpLceView;
import com.quatetix.mvp.MvpPresenter;

import java.util.List;

public class LookFragment extends BaseRefreshLceFragment<LookBean, MvpLceView<LookBean>, LookPresenter> implements MvpLceView<LookBean> {

  @BindView(R.id.ll_channel_switch)
  LinearLayout mChannelSwitchView;
  @BindView(R.id.rl_boys)
  RelativeLayout mBoysView;
  @BindView(R.id.rl_girls)
  RelativeLayout mGirlsView;
  @BindView(R.id.rl_ecy)
  RelativeLayout mEcyView;

  private SectionedAdapter adapter;
  /**
   * Page sent with each request, where 1 is the first page; bindData and showContent also use it
   * to tell a refresh from a load-more.
   */
  private int page = 1;
  /**
   * Subsite sent with each request; it is set once in onCreate.
   */
  private String subsite;
  /**
   * Sum of every dy seen by the scroll listener, in pixels; nothing in this class resets it, not
   * even a refresh.
   */
  private int scrollOffset = 0;
  private ScrollListener scrollListener;

  public int getScrollOffset() {
    return scrollOffset;
  }

  public void setScrollListener(ScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  /**
   * Use this to show a given subsite. Without arguments (MainActivity's tab host creates the
   * fragment from its class) onCreate takes the configured subsite.
   */
  public static final LookFragment newInstance(String subsite) {
    LookFragment fragment = new LookFragment();
    Bundle bundle = new Bundle();
    bundle.putString("subsite", subsite);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected String getPageName() {
    return getString(R.string.tab_look);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_look;
  }

  @Override
  public void initNavigation(View view) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // With no arguments the configured subsite is used; arguments without a subsite key leave it
    // null.
    subsite = arguments == null ? ConfigureManager.getInstance().getSubsuite() : arguments.getString("subsite");
  }

  @Override
  public LookPresenter createPresenter() {
    return newPresenter();
  }

  public LookPresenter newPresenter() {
    return new LookPresenter(getActivity());
  }


  @Override
  public void initContentView(View view) {
    super.initContentView(view);

    // The cast expects getRecyclerAdapter to return the SectionedAdapter from bindAdapter; any
    // other type throws ClassCastException.
    adapter = (SectionedAdapter) getRecyclerAdapter();
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Accumulated vertical scroll distance, reported to the listener
        scrollOffset += dy;
        // The offset keeps accumulating even when no listener is set, so a listener set later
        // still gets the full offset.
        if (scrollListener == null) {
          return;
        }
        scrollListener.onScroll(recyclerView, scrollOffset);
      }
    });
  }

  @Override
  public RecyclerView.LayoutManager bindLayoutManager() {
    return new LinearLayoutManager(getActivity());
  }

  @Override
  public RecyclerView.Adapter bindAdapter() {
    return new SectionedAdapter();
  }

  @Override
  public void initData() {
    super.initData();
    // The first load is started by the refresh layout's auto refresh rather than by a direct
    // loadData call.
    getRefreshLayout().autoRefresh();
  }


  @Override
  public void bindData(LookBean data) {
    // Banner and chain sections need all three lists, so if any of them is null both are skipped;
    // the index section below is judged on its own.
    if (data.getBanners() != null && data.getChain() != null && data.getTags() != null) {
      adapter.addSection(new LookBannerSection(getActivity(), data.getBanners()));
      adapter.addSection(new LookChainSection(getActivity(), data.getTags(), data.getChain()));
    }

    // instanceof is false for null, so a missing list adds no section. An empty list still adds
    // its section, but ends paging (no more data) and skips scrolling and showContent.
    if (data.getList() instanceof List) {
      adapter.addSection(new LookIndexSection(getActivity(), data.getList()));
      if (data.getList().isEmpty()) {
        finishLoadMore(true);
        return;
      }
    }

    // Only a first page jumps to the top, and a load-more keeps the current position; for example,
    // a refresh returning 20 items has page 1, so the list scrolls to position 0.
    if (page == 1 && adapter.getItemCount() > 0) {
      recyclerView.scrollToPosition(0);
    }

    showContent();
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    super.loadData(pullToRefresh);
    // The request uses the current page, so callers set page before they call this.
    getPresenter().getIndexData(subsite, page);
  }

  @Override
  public void refreshData(boolean onRefresh) {
    super.refreshData(onRefresh);
    // Resetting the page and clearing before loadData makes the new first page replace the old
    // sections instead of being appended to them.
    page = 1;
    clearAdapter();
    loadData(true);
  }

  @Override
  public void loadMoreData() {
    super.loadMoreData();
    // The page is raised before the request; if this page fails, showError lowers it again, so the
    // next load-more asks for the same page.
    page++;
    loadData(false);
  }

  @Override
  public void showContent() {
    super.showContent();
    adapter.notifyDataSetChanged();
    // Page 1 ends the refresh indicator and later pages end the load-more one; for example, after
    // two load-mores page is 3, so finishLoadMore runs.
    if (page == 1) {
      finishRefresh();
    } else {
      getRefreshLayout().finishLoadMore();
    }
  }


  @Override
  public void showError(Throwable throwable, boolean pullToRefresh) {
    // An empty adapter gets the base class's error handling; with items on screen the error is
    // absorbed, and for a load-more the page goes back one. For example, if page 3 fails while
    // items are shown, page becomes 2 and the next load-more asks for 3 again.
    if(adapter.getItemCount() == 0){
      super.showError(throwable, pullToRefresh);
    } else if (page > 1) {
      page--;
      getRefreshLayout().finishLoadMore();
    }
  }

  private void clearAdapter() {
    adapter.clear();
  }

  /**
   * Receives the total offset, not each step's dy.
   */
  public interface ScrollListener {
    void onScroll(RecyclerView recyclerView, int scrollOffset);
  }
}
