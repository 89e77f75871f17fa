/*
 * Binds ReaderSettingDialog's panel container, page pager and two page-indicator dots, searching
 * from the window's decor view and throwing if any id is missing. unbind clears those four fields.
 * Unlike the auto-setting binding, this one wires no click listeners; the dialog sets its own
 * listeners on the pages it inflates.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReaderSettingDialog_ViewBinding implements Unbinder {
    private ReaderSettingDialog target;

    @UiThread
    public ReaderSettingDialog_ViewBinding(ReaderSettingDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReaderSettingDialog_ViewBinding(ReaderSettingDialog target, View source) {
        this.target = target;

        target.mSettingView = Utils.findRequiredView(source, R.id.ll_read_setting_menu, "field 'mSettingView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mDotOneView = Utils.findRequiredView(source, R.id.v_dot_one, "field 'mDotOneView'");
        target.mDotTwoView = Utils.findRequiredView(source, R.id.v_dot_two, "field 'mDotTwoView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ReaderSettingDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSettingView = null;
        target.mViewPager = null;
        target.mDotOneView = null;
        target.mDotTwoView = null;
    }
}
