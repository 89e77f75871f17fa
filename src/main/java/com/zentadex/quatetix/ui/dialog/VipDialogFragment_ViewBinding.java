/*
 * Connects a VipDialogFragment to its view: the notice TextView goes into mContentTv, and taps on
 * the open-member button reach onViewClicked with the tapped view. unbind clears the field,
 * detaches the listener and drops the button; calling it twice throws.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

/**
 * Binds the notice text and the open-member button's click handler.
 */
public class VipDialogFragment_ViewBinding implements Unbinder {
    private VipDialogFragment target;

    private View openMemberView;

    @UiThread
    public VipDialogFragment_ViewBinding(final VipDialogFragment target, View source) {
        this.target = target;

        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        // Only the listener needs the button, so it is kept in this binding rather than on the
        // fragment, where unbind can detach it.
        openMemberView = Utils.findRequiredView(source, R.id.btn_open_member, "method 'onViewClicked'");
        openMemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTv = null;
        openMemberView.setOnClickListener(null);
        openMemberView = null;
    }
}
