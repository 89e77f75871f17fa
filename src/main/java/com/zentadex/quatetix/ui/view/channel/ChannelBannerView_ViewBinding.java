/*
 * Fills ChannelBannerView's Banner field by id from the source view and nulls it in unbind.
 * Clearing target first means a second unbind throws.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.youth.banner.Banner;

public class ChannelBannerView_ViewBinding implements Unbinder {
  private ChannelBannerView target;

  @UiThread
  public ChannelBannerView_ViewBinding(ChannelBannerView target) {
    // The target serves as its own source, matching a view that inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public ChannelBannerView_ViewBinding(ChannelBannerView target, View source) {
    this.target = target;

    // Throws with the quoted field name if no Banner exists under this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
