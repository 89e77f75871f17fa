/*
 * Binds the banner view of the section 201 view holder from its item layout and clears it again on
 * unbind. A second unbind throws because the stored holder is nulled first.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.youth.banner.Banner;

public class ChannelBannerSection201$ChannelSection201ViewHolder_ViewBinding implements Unbinder {
  private ChannelBannerSection201.ChannelSection201ViewHolder viewHolder;

  @UiThread
  public ChannelBannerSection201$ChannelSection201ViewHolder_ViewBinding(
      ChannelBannerSection201.ChannelSection201ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.mBanner = Utils.findRequiredViewAsType(source, R.ViewIds.banner, "field 'mBanner'", Banner.class);
  }

  /**
   * Subclasses that override unbind must call this version so the holder reference and banner
   * field are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ChannelBannerSection201.ChannelSection201ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mBanner = null;
  }
}
