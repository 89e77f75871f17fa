/*
 * Adds the operation text view to the base LCE bindings that super sets up. unbind clears this
 * fragment's own field before delegating to the base unbind, and a second call throws.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;

public class FanCoilAuthorSaysFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  private FanCoilAuthorSaysFragment target;

  @UiThread
  public FanCoilAuthorSaysFragment_ViewBinding(FanCoilAuthorSaysFragment target, View source) {
    super(target, source);

    this.target = target;

    // tv_operation is required, so a layout without it fails here, and the message names
    // mOperationTv.
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_operation, "field 'mOperationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FanCoilAuthorSaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before clearing fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mOperationTv = null;

    super.unbind();
  }
}
