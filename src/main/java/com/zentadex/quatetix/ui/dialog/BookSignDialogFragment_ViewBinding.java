/*
 * Butter Knife binding for BookSignDialogFragment: the constructor finds five required views in
 * the inflated layout and writes them into the fragment's fields, and unbind sets those fields
 * back to null. unbind may run only once per binding.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookSignDialogFragment_ViewBinding implements Unbinder {
    private BookSignDialogFragment target;

    @UiThread
    public BookSignDialogFragment_ViewBinding(BookSignDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type, so the layout must contain all five ids.
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
        target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.tv_sign_rank = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank, "field 'tv_sign_rank'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookSignDialogFragment target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ad_container = null;
        target.tv_active = null;
        target.tv_sign = null;
        target.tv_sign_rank = null;
        target.iv_close = null;
    }
}
