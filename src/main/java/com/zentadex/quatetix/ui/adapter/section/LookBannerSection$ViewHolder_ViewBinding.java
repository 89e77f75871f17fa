/*
 * Looks up the look_banner view in the header layout and stores it in the holder's banner field,
 * then on unbind drops that reference so the holder no longer keeps the view.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.youth.banner.Banner;

public class LookBannerSection$ViewHolder_ViewBinding implements Unbinder {
  private LookBannerSection.ViewHolder target;

  @UiThread
  public LookBannerSection$ViewHolder_ViewBinding(LookBannerSection.ViewHolder target,
      View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.look_banner, "field 'mBannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBannerSection.ViewHolder target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
