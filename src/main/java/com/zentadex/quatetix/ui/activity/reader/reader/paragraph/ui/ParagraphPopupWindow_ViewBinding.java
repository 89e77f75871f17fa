/*
 * Binds the four popup menu views in source to target.onViewClicked through debouncing listeners.
 * It keeps each view so that unbind can detach the listeners and drop every reference.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ParagraphPopupWindow_ViewBinding implements Unbinder {
    private ParagraphPopupWindow target;

    private View shareView;
    private View commentView;
    private View copyView;
    private View errorView;

    @UiThread
    public ParagraphPopupWindow_ViewBinding(ParagraphPopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the string names the method that needed it in the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        shareView.setOnClickListener(null);
        shareView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        errorView.setOnClickListener(null);
        errorView = null;
    }
}
