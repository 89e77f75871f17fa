/*
 * Binds the banner view holder's `mBannerView` field to the `Banner` with id `banner` inside a
 * given item view. `unbind` clears that field again. The holder reference is dropped on the first
 * `unbind`, so any later call throws.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.youth.banner.Banner;

public class ListenBookFragment$BannerViewHolder_ViewBinding implements Unbinder {
  private ListenBookFragment.BannerViewHolder holder;

  @UiThread
  public ListenBookFragment$BannerViewHolder_ViewBinding(ListenBookFragment.BannerViewHolder holder, View source) {
    this.holder = holder;

    // Fails with an exception naming this field if the source has no such view or it is not a
    // `Banner`.
    holder.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenBookFragment.BannerViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mBannerView = null;
  }
}
