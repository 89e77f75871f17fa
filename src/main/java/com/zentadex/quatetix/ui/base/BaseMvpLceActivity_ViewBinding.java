/*
 * ButterKnife binding for the load-content-error activity base. Its constructors assign the
 * tv_error TextView to mErrorTv, and unbind clears that field once.
 */
package com.zentadex.quatetix.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BaseMvpLceActivity_ViewBinding implements Unbinder {
  private BaseMvpLceActivity target;

  @UiThread
  public BaseMvpLceActivity_ViewBinding(BaseMvpLceActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpLceActivity_ViewBinding(BaseMvpLceActivity target, View source) {
    this.target = target;

    // Throws if source has no tv_error view or that view is not a TextView. The quoted field name
    // is used in the error message.
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_error, "field 'mErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpLceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorTv = null;
  }
}
