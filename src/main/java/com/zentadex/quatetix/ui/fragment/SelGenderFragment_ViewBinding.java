/*
 * Binds SelGenderFragment's two choice views as TextViews found under source, rbMan to rb_man and
 * rbWoman to rb_woman, and clears both in unbind. A missing view makes the lookup fail during
 * construction. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

/**
 * 选择性别 Fragment
 */
public class SelGenderFragment_ViewBinding implements Unbinder {
  private SelGenderFragment target;

  @UiThread
  public SelGenderFragment_ViewBinding(SelGenderFragment target, View source) {
    this.target = target;

    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", TextView.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMan = null;
    target.rbWoman = null;
  }
}
