/*
 * Binds the cover-tips screen's three text views by id into the activity's fields, and unbind
 * clears them. Each lookup is required and typed, so a missing id or a view that is not a TextView
 * throws.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class CoverTipsActivity_ViewBinding implements Unbinder {
  private CoverTipsActivity target;

  @UiThread
  public CoverTipsActivity_ViewBinding(CoverTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverTipsActivity_ViewBinding(CoverTipsActivity target, View source) {
    this.target = target;

    target.mRequireTv = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'mRequireTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.mApplyTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_tips, "field 'mApplyTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverTipsActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequireTv = null;
    target.mTipsTv = null;
    target.mApplyTipsTv = null;
  }
}
