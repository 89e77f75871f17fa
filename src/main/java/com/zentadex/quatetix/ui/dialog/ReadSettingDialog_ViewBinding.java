/*
 * Finds the dialog's four annotated views in a root view, assigns them to its fields and clears
 * them in unbind. findRequiredView throws when an id is missing from the layout. target is nulled
 * before the fields, so a second unbind call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
  private ReadSettingDialog target;

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target, View source) {
    this.target = target;

    target.mSettingView = Utils.findRequiredView(source, R.id.ll_read_setting_menu, "field 'mSettingView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDotOneView = Utils.findRequiredView(source, R.id.v_dot_one, "field 'mDotOneView'");
    target.mDotTwoView = Utils.findRequiredView(source, R.id.v_dot_two, "field 'mDotTwoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mViewPager = null;
    target.mDotOneView = null;
    target.mDotTwoView = null;
  }
}
