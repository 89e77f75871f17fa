/*
 * Binds BookClassFilterDialog's recycler view and sends clicks on the reset and complete views to
 * its onViewClicked; unbind undoes all of it. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content must already be set when it runs.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookClassFilterDialog_ViewBinding implements Unbinder {
    private BookClassFilterDialog target;

    private View resetView;
    private View completeView;

    @UiThread
    public BookClassFilterDialog_ViewBinding(BookClassFilterDialog dialog) {
        // Uses the decor view as the search root, so any view in the dialog's layout can be found
        // by id.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public BookClassFilterDialog_ViewBinding(BookClassFilterDialog target, View source) {
        this.target = target;

        // Throws if recycler_view is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
        // Debounced, so a rapid second tap on reset or complete is ignored until the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        completeView = view;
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
        BookClassFilterDialog target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Clearing the listeners stops the views from holding the dialog through the anonymous
        // classes.
        resetView.setOnClickListener(null);
        resetView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
