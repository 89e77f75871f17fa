/*
 * Butter Knife binding for CommonFooterViewV2. It looks up the view with id tv_text as a TextView
 * and stores it in mTextTv, and unbind clears that field.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class CommonFooterViewV2_ViewBinding implements Unbinder {
  private CommonFooterViewV2 target;

  @UiThread
  public CommonFooterViewV2_ViewBinding(CommonFooterViewV2 target) {
    this(target, target);
  }

  @UiThread
  public CommonFooterViewV2_ViewBinding(CommonFooterViewV2 target, View source) {
    this.target = target;

    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFooterViewV2 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTv = null;
  }
}
