/*
 * Connects LookRootFragment's view fields and click handling to its layout. The constructor finds
 * each required view by id in source and assigns most of them to fields on target. Clicks on the
 * floating image, the close button, the search icon and the channel-manage button all go to
 * target.onViewClicked. unbind nulls the fields and detaches those four listeners.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public class LookRootFragment_ViewBinding implements Unbinder {
  private LookRootFragment target;

  /**
   * References to the four clickable views, kept only so that unbind can remove their listeners.
   */
  private View floatingClickView;
  private View closeClickView;
  private View searchClickView;
  private View channelManageClickView;

  @UiThread
  public LookRootFragment_ViewBinding(final LookRootFragment target, View source) {
    this.target = target;

    View view;
    // mNavigationView is stored as a plain View, with no type check.
    target.mNavigationView = Utils.findRequiredView(source, R.id.rl_navigation, "field 'mNavigationView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The description string names both the field and the click method, and it appears in the
    // exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_floating, "field 'mFloatingIv' and method 'onViewClicked'");
    target.mFloatingIv = Utils.castView(view, R.id.iv_floating, "field 'mFloatingIv'", SimpleDraweeView.class);
    floatingClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All four listeners call the same
    // onViewClicked, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_close, "field 'mCloseBtn'", ImageButton.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.iv_search, "field 'mSearchIv'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLastReadBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'mLastReadBookCover'", ImageView.class);
    target.mLastBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mLastBookName'", TextView.class);
    target.mLastReadChapter = Utils.findRequiredViewAsType(source, R.id.tv_last_read_chapter, "field 'mLastReadChapter'", TextView.class);
    target.mCloseContinueRead = Utils.findRequiredViewAsType(source, R.id.close_continue_read, "field 'mCloseContinueRead'", ImageView.class);
    target.mContinueRead = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'mContinueRead'", TextView.class);
    target.mContinueReadLayout = Utils.findRequiredViewAsType(source, R.id.continue_read_layout, "field 'mContinueReadLayout'", ConstraintLayout.class);
    // The channel-manage view is bound only for its click and has no field on target.
    view = Utils.findRequiredView(source, R.id.iv_channel_manage, "method 'onViewClicked'");
    channelManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookRootFragment target = this.target;
    // A second call to unbind throws, because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFloatingIv = null;
    target.mCloseBtn = null;
    target.mSearchIv = null;
    target.mLastReadBookCover = null;
    target.mLastBookName = null;
    target.mLastReadChapter = null;
    target.mCloseContinueRead = null;
    target.mContinueRead = null;
    target.mContinueReadLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, and the
    // click-view fields are nulled afterwards so they cannot be used again.
    floatingClickView.setOnClickListener(null);
    floatingClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    channelManageClickView.setOnClickListener(null);
    channelManageClickView = null;
  }
}
