/*
 * Shows the book library categories in a two-column grid. initData asks BookClassPresenter to load
 * the categories once, and the result arrives in bindData, which replaces the adapter's items.
 * Refresh and load more are turned off, so the list is never reloaded on this screen.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookClassBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookClassPresenter;
import com.zentadex.quatetix.ui.adapter.BookClassAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 书城分类
 */

public class BookClassActivity extends BaseRefreshLceActivity<List<BookClassBean>, DataView<List<BookClassBean>>, BookClassPresenter>
    implements DataView<List<BookClassBean>> {

  private BookClassAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.layout_refresh_lce;
  }

  @Override
  public void initContentView() {
    super.initContentView();

    // Both gestures are disabled, so initData's single load is the only source of data.
    getRefreshLayout().setEnableRefresh(false);
    getRefreshLayout().setEnableLoadMore(false);

    // This cast depends on bindAdapter returning a BookClassAdapter.
    mAdapter = (BookClassAdapter) getRecyclerAdapter();
  }

  @Override
  public void initData() {
    super.initData();
    loadData(false);
  }

  @Override
  public void initNavigation() {
    new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
        .setLeftIcon(R.drawable.ic_back_black)
        .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
        .setTitle(getString(R.string.book_library_title))
        .build();
  }

  @Override
  public void loadData(boolean isPull) {
    // isPull is ignored; the full category list is fetched on each call.
    getPresenter().loadBookClasses();
  }

  @Override
  protected String getPageName() {
    return getString(R.string.book_library_title);
  }

  @Override
  public void bindData(List<BookClassBean> item) {
    mAdapter.refreshItems(item);
    // Notifies again after refreshItems so the grid redraws with the new categories.
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public RecyclerView.Adapter bindAdapter() {
    return new BookClassAdapter(this, new ArrayList<>());
  }

  @Override
  public RecyclerView.LayoutManager bindLayoutManager() {
    // Two columns per row, unlike the three-column grid in the category detail list.
    return new GridLayoutManager(this, 2);
  }

  @Override
  public BookClassPresenter createPresenter() {
    return new BookClassPresenter(this);
  }
}
