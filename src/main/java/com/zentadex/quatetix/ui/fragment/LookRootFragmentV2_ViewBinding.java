/*
 * Connects LookRootFragmentV2's view fields to the inflated layout and releases them again. The
 * constructor looks up each view by id inside source and stores it in the matching field of
 * target. unbind then clears the target reference and nulls every one of those fields, so the
 * fragment no longer holds the views.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LookRootFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private LookRootFragmentV2 target;

  @UiThread
  public LookRootFragmentV2_ViewBinding(LookRootFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from
    // source or the view is not of the given class, so a layout that lacks any of these ids cannot
    // be bound.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.cl_tool_bar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.search_root = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'search_root'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    target.mLastReadBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mLastReadBookCover'", ImageView.class);
    target.mLastBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mLastBookName'", TextView.class);
    target.mLastReadChapter = Utils.findRequiredViewAsType(source, R.id.tv_last_read_chapter, "field 'mLastReadChapter'", TextView.class);
    target.mCloseContinueRead = Utils.findRequiredViewAsType(source, R.id.close_continue_read, "field 'mCloseContinueRead'", ImageView.class);
    target.mContinueRead = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'mContinueRead'", TextView.class);
    target.mContinueReadLayout = Utils.findRequiredViewAsType(source, R.id.continue_read_layout, "field 'mContinueReadLayout'", ConstraintLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookRootFragmentV2 target = this.target;
    // A second call to unbind throws instead of running again, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment stops referencing the old view tree; the fields stay
    // null until a new binding assigns them.
    target.loadingView = null;
    target.errorView = null;
    target.tv_error = null;
    target.tv_operation = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.search_root = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvTopBg = null;
    target.mLastReadBookCover = null;
    target.mLastBookName = null;
    target.mLastReadChapter = null;
    target.mCloseContinueRead = null;
    target.mContinueRead = null;
    target.mContinueReadLayout = null;
    target.mIvSearch = null;
  }
}
