/*
 * ButterKnife binder for BaseMvpLceDialogFragment. The constructor finds R.id.tv_error in the
 * source view and assigns it to mErrorTv, and unbind nulls that field once.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BaseMvpLceDialogFragment_ViewBinding implements Unbinder {
  private BaseMvpLceDialogFragment target;

  @UiThread
  public BaseMvpLceDialogFragment_ViewBinding(BaseMvpLceDialogFragment target, View source) {
    this.target = target;

    // The lookup is required, so the source view must contain tv_error as a TextView.
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpLceDialogFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorTv = null;
  }
}
