/*
 * Binds the dialog's two TextView fields to the views with ids tv_open_adolescent_model and
 * tv_cancel in the source view, and clears them on unbind.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AdolescentModelOpenTipDialog_ViewBinding implements Unbinder {
  private AdolescentModelOpenTipDialog target;

  @UiThread
  public AdolescentModelOpenTipDialog_ViewBinding(AdolescentModelOpenTipDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // quoted field in the message.
    target.mTvOpenAdolescentModel = Utils.findRequiredViewAsType(source, R.id.tv_open_adolescent_model, "field 'mTvOpenAdolescentModel'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdolescentModelOpenTipDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOpenAdolescentModel = null;
    target.mTvCancel = null;
  }
}
