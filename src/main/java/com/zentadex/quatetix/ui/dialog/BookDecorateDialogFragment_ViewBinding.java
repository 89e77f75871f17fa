/*
 * Binds BookDecorateDialogFragment's content container and grid, and sends clicks on rl_container,
 * rl_content and tv_confirm to its onViewClicked. Each clicked view is kept in its own field so
 * unbind can detach its listener. unbind then clears the fragment's fields and those three views.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookDecorateDialogFragment_ViewBinding implements Unbinder {
    private BookDecorateDialogFragment target;

    private View contentView;
    private View contentClickView;
    private View confirmView;

    @UiThread
    public BookDecorateDialogFragment_ViewBinding(BookDecorateDialogFragment target, View source) {
        this.target = target;

        // rl_container is both the mContentView field and a click source, so a single lookup feeds
        // both, and the view is also kept in contentView for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_container, "field 'mContentView' and method 'onViewClicked'");
        target.mContentView = view;
        contentView = view;
        // Debounced, so a rapid repeat tap on any of the three views is ignored until the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBookGv = Utils.findRequiredViewAsType(source, R.id.gv_book, "field 'mBookGv'", GridView.class);
        // rl_content is bound only for clicks; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        contentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        BookDecorateDialogFragment target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mBookGv = null;

        // Detaching the listeners drops the anonymous classes that hold the fragment.
        contentView.setOnClickListener(null);
        contentView = null;
        contentClickView.setOnClickListener(null);
        contentClickView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
