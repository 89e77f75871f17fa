/*
 * Binds BookRetroactiveSignDialogFragment's three text views and sends clicks on
 * tv_retroactive_sign to its onViewClicked. unbind clears the fields and detaches that single
 * listener.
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

public class BookRetroactiveSignDialogFragment_ViewBinding implements Unbinder {
    private BookRetroactiveSignDialogFragment target;

    private View signView;

    @UiThread
    public BookRetroactiveSignDialogFragment_ViewBinding(BookRetroactiveSignDialogFragment target, View source) {
        this.target = target;

        target.mRetroactiveSignInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_retroactive_sign_info, "field 'mRetroactiveSignInfoTv'", TextView.class);
        target.mRetroactiveSignCountTv = Utils.findRequiredViewAsType(source, R.id.tv_retroactive_sign_count, "field 'mRetroactiveSignCountTv'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_retroactive_sign, "field 'mRetroactiveSignTv' and method 'onViewClicked'");
        target.mRetroactiveSignTv = Utils.castView(view, R.id.tv_retroactive_sign, "field 'mRetroactiveSignTv'", TextView.class);
        signView = view;
        // Debounced, so a quick double tap on the sign view triggers only one presenter request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookRetroactiveSignDialogFragment target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRetroactiveSignInfoTv = null;
        target.mRetroactiveSignCountTv = null;
        target.mRetroactiveSignTv = null;

        // Detaching the listener drops the anonymous class that holds the fragment.
        signView.setOnClickListener(null);
        signView = null;
    }
}
