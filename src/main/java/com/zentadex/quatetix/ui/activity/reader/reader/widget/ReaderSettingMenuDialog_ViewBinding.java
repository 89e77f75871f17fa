/*
 * Binds ReaderSettingMenuDialog's menu view, pager and two dot views from a root view, with the
 * window's decor view as the default root. Only fields are bound; the panel controls and their
 * listeners are wired by the dialog itself. unbind nulls the four fields once and throws
 * IllegalStateException if it is called again.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReaderSettingMenuDialog_ViewBinding implements Unbinder {
  private ReaderSettingMenuDialog target;

  @UiThread
  public ReaderSettingMenuDialog_ViewBinding(ReaderSettingMenuDialog target) {
    // The decor view exists only once the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderSettingMenuDialog_ViewBinding(ReaderSettingMenuDialog target, View source) {
    this.target = target;

    target.mSettingView = Utils.findRequiredView(source, R.ViewIds.ll_read_setting_menu, "field 'mSettingView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDotOneView = Utils.findRequiredView(source, R.ViewIds.v_dot_one, "field 'mDotOneView'");
    target.mDotTwoView = Utils.findRequiredView(source, R.ViewIds.v_dot_two, "field 'mDotTwoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderSettingMenuDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mViewPager = null;
    target.mDotOneView = null;
    target.mDotTwoView = null;
  }
}
