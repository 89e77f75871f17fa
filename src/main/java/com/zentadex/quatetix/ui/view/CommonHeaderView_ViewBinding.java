/*
 * Connects CommonHeaderView's two text fields to the views found by id, and nulls them again on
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

public class CommonHeaderView_ViewBinding implements Unbinder {
    private CommonHeaderView target;

    @UiThread
    public CommonHeaderView_ViewBinding(CommonHeaderView target) {
        // The view inflated its own layout, so it is both the target and the root searched for the
        // ids.
        this(target, target);
    }

    @UiThread
    public CommonHeaderView_ViewBinding(CommonHeaderView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not a TextView.
        target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassNameTv'", TextView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonHeaderView target = this.target;
        // A second unbind throws instead of clearing the fields again, because the first call
        // dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassNameTv = null;
        target.mMoreTv = null;
    }
}
