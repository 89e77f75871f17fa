/*
 * Binds the comic reader activity's pager, zoomable list, menus, chapter labels and battery view
 * into its fields. It also wires six controls to the activity's onViewClicked(View) handler, which
 * gets the clicked view to tell them apart. Lookups run against a source view, which defaults to
 * the window's decor view. Each clickable view is also held here so unbind() can detach its
 * listener. unbind() nulls every bound activity field and listener and may be called only once.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.BatteryView;
import com.zentadex.quatetix.widget.rvp.RecyclerViewPager;
import com.zentadex.quatetix.widget.zoomrv.ZoomableRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class ReadComicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  private ReadComicActivity target;

  private View changeSortView;

  private View guardView;

  /**
   * The share, book cover, comment and back views are held here only so their listeners can be
   * removed, because the activity gets no field for them.
   */
  private View shareView;

  private View toBookCoverView;

  private View commentView;

  private View catBackView;

  @UiThread
  public ReadComicActivity_ViewBinding(ReadComicActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadComicActivity_ViewBinding(final ReadComicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // name, so every id here must exist in the inflated layout.
    target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.page_recycler_view, "field 'mRecyclerViewPager'", RecyclerViewPager.class);
    target.mZoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.zoom_recycler_view, "field 'mZoomRecyclerView'", ZoomableRecyclerView.class);
    // Bound as plain View with no type check, so the layout may use any view class for these two
    // ids.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mCategoryView = Utils.findRequiredView(source, R.id.ll_book_categroy, "field 'mCategoryView'");
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mCategoryLv = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'mCategoryLv'", ListView.class);
    // Looked up once, cast into the activity field, and kept uncast in changeSortView so that its
    // listener can later be removed.
    view = Utils.findRequiredView(source, R.id.iv_change_sort, "field 'mChangeSortIv' and method 'onViewClicked'");
    target.mChangeSortIv = Utils.castView(view, R.id.iv_change_sort, "field 'mChangeSortIv'", ImageView.class);
    changeSortView = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks
    // after the previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTopMenuView = Utils.findRequiredViewAsType(source, R.id.abl_top_menu, "field 'mTopMenuView'", AppBarLayout.class);
    target.mBottomMenuView = Utils.findRequiredViewAsType(source, R.id.ll_read_bottom_menu, "field 'mBottomMenuView'", LinearLayout.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'mCategoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_guard, "field 'mGuardTv' and method 'onViewClicked'");
    target.mGuardTv = Utils.castView(view, R.id.tv_menu_guard, "field 'mGuardTv'", TextView.class);
    guardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSettingTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_setting, "field 'mSettingTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_comment_count, "field 'mCommentCountTv'", TextView.class);
    target.mChapterTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mChapterTitleTv'", TextView.class);
    target.mChapterPageTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_page, "field 'mChapterPageTv'", TextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.view_battery, "field 'mBatteryView'", BatteryView.class);
    // Only a click handler is bound for this id, so no activity field is set and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_menu_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_to_bookcover, "method 'onViewClicked'");
    toBookCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catback, "method 'onViewClicked'");
    catBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadComicActivity target = this.target;
    // Throws on a second unbind(), because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field bound in the constructor, including the two that also carry
    // listeners.
    target.mRecyclerViewPager = null;
    target.mZoomRecyclerView = null;
    target.mLoadingView = null;
    target.mCategoryView = null;
    target.mBookNameTv = null;
    target.mCategoryLv = null;
    target.mChangeSortIv = null;
    target.mToolbar = null;
    target.mTopMenuView = null;
    target.mBottomMenuView = null;
    target.mCategoryTv = null;
    target.mGuardTv = null;
    target.mSettingTv = null;
    target.mCommentCountTv = null;
    target.mChapterTitleTv = null;
    target.mChapterPageTv = null;
    target.mBatteryView = null;

    // Each listener captures the activity, so it is removed from its view before the reference
    // here is dropped; otherwise a view kept elsewhere would keep the activity reachable.
    changeSortView.setOnClickListener(null);
    changeSortView = null;
    guardView.setOnClickListener(null);
    guardView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    toBookCoverView.setOnClickListener(null);
    toBookCoverView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    catBackView.setOnClickListener(null);
    catBackView = null;
  }
}
