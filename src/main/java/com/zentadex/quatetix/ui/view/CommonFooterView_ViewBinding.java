/*
 * Binds CommonFooterView's text field to its view by id through ButterKnife, and nulls it on
 * unbind.
 */
package com.zentadex.quatetix.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class CommonFooterView_ViewBinding implements Unbinder {
  private CommonFooterView target;

  @UiThread
  public CommonFooterView_ViewBinding(CommonFooterView target) {
    this(target, target);
  }

  @UiThread
  public CommonFooterView_ViewBinding(CommonFooterView target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout lacks that id or the view isn't a
    // TextView.
    target.mTextTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_text, "field 'mTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFooterView target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTv = null;
  }
}
