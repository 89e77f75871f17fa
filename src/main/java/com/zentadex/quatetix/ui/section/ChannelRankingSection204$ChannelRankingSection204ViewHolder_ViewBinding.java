/*
 * Looks up the tab strip and view pager of the section 204 view holder in its item layout and
 * assigns them to the holder. Unbind nulls the stored holder first, so a second call throws, then
 * clears both fields.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ChannelRankingSection204$ChannelRankingSection204ViewHolder_ViewBinding implements Unbinder {
  private ChannelRankingSection204.ChannelRankingSection204ViewHolder viewHolder;

  @UiThread
  public ChannelRankingSection204$ChannelRankingSection204ViewHolder_ViewBinding(
      ChannelRankingSection204.ChannelRankingSection204ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Both lookups throw if the id is missing or the view has another type, so the item layout
    // must hold a SlidingTabLayout and a ViewPager under these ids.
    viewHolder.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.ViewIds.tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    viewHolder.mViewPager = Utils.findRequiredViewAsType(source, R.ViewIds.vp, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChannelRankingSection204.ChannelRankingSection204ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mSlidingTabLayout = null;
    viewHolder.mViewPager = null;
  }
}
