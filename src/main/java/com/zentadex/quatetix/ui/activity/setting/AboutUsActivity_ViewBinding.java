/*
 * The constructor binds AboutUsActivity's version text from the source view, and unbind clears it;
 * no click handlers are bound here.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of AboutUsActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mVersionTv = null;
  }
}
