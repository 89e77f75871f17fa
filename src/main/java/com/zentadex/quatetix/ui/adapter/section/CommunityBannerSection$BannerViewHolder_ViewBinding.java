/*
 * Looks up the two banner image views of the CommunityBannerSection header by id and stores them
 * on BannerViewHolder, and unbind drops both references. The constructor runs first. Unbind may
 * run at most once and throws if it is called again.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public class CommunityBannerSection$BannerViewHolder_ViewBinding implements Unbinder {
  private CommunityBannerSection.BannerViewHolder target;

  @UiThread
  public CommunityBannerSection$BannerViewHolder_ViewBinding(CommunityBannerSection.BannerViewHolder target,
      View source) {
    this.target = target;

    // header_community_banner must contain iv_banner1 and iv_banner2 as WrapContentDraweeView, or
    // binding throws before the holder is used.
    target.mBannerIv1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'mBannerIv1'", WrapContentDraweeView.class);
    target.mBannerIv2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'mBannerIv2'", WrapContentDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityBannerSection.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerIv1 = null;
    target.mBannerIv2 = null;
  }
}
