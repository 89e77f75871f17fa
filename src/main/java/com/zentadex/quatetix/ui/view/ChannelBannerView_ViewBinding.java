/*
 * Binds the look_banner view into ChannelBannerView.mBannerView and clears that field when
 * unbinding.
 */
package com.zentadex.quatetix.ui.view;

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
    // Uses the target itself as the view to search, because the layout is inflated directly into
    // it.
    this(target, target);
  }

  @UiThread
  public ChannelBannerView_ViewBinding(ChannelBannerView target, View source) {
    this.target = target;

    // Throws IllegalStateException when no view with this id exists under source.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.look_banner, "field 'mBannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelBannerView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
