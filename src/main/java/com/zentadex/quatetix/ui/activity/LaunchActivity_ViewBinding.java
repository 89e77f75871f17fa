/*
 * Connects LaunchActivity's annotated fields to views found under a source view, which defaults to
 * the window's decor view, and releases them in unbind. Two views, the round progress bar and the
 * bottom detail area, also send clicks through debounced listeners to onViewClicked, and these
 * views are kept in fields so unbind can remove their listeners. The other six fields are plain
 * lookups that fail at once when an id is missing.
 */
package com.zentadex.quatetix.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RoundProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View rpbLaunchContentView;

  private View ivBottomClickView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.ViewIds.rpb_launch_content, "field 'rpbLaunchContent' and method 'onViewClicked'");
    // castView fails with an error naming the field when the view is not a RoundProgressBar.
    target.rpbLaunchContent = Utils.castView(view, R.ViewIds.rpb_launch_content, "field 'rpbLaunchContent'", RoundProgressBar.class);
    rpbLaunchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_bottom_click_detail, "field 'ivBottomClickDetail' and method 'onViewClicked'");
    // Assigned as a plain View, so no type check is made.
    target.ivBottomClickDetail = view;
    ivBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.launchContentIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_launch_content, "field 'launchContentIv'", SimpleDraweeView.class);
    // These three targets take any View type, so no cast is applied.
    target.launchView = Utils.findRequiredView(source, R.ViewIds.launch_view, "field 'launchView'");
    target.launchContentView = Utils.findRequiredView(source, R.ViewIds.fr_launch_content, "field 'launchContentView'");
    target.sloganIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_slogan, "field 'sloganIv'", ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.ViewIds.ad_container, "field 'adContainer'", FrameLayout.class);
    target.rlLaunchAd = Utils.findRequiredView(source, R.ViewIds.rl_launch_ad, "field 'rlLaunchAd'");
  }

  /**
   * Clearing twice throws IllegalStateException; otherwise every field is nulled and both click
   * listeners are removed.
   */
  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpbLaunchContent = null;
    target.ivBottomClickDetail = null;
    target.launchContentIv = null;
    target.launchView = null;
    target.launchContentView = null;
    target.sloganIv = null;
    target.adContainer = null;
    target.rlLaunchAd = null;

    rpbLaunchContentView.setOnClickListener(null);
    rpbLaunchContentView = null;
    ivBottomClickView.setOnClickListener(null);
    ivBottomClickView = null;
  }
}
