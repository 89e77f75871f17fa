/*
 * Butter Knife binding for ChannelRankView. The constructor finds the tab strip (id tab) and the
 * pager (id vp) in the source view and stores them in the target's fields, and unbind sets those
 * fields back to null. The one-argument constructor uses the target itself as the source view.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ChannelRankView_ViewBinding implements Unbinder {
  private ChannelRankView target;

  @UiThread
  public ChannelRankView_ViewBinding(ChannelRankView target) {
    this(target, target);
  }

  @UiThread
  public ChannelRankView_ViewBinding(ChannelRankView target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelRankView target = this.target;
    // target is set to null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
