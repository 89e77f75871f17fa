/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * two option rows to onViewClicked. unbind releases those references. The one-argument constructor
 * uses the window's decor view as the root to search. Every lookup is required, so a missing id
 * fails while binding, and the error message names the field or method. The click listeners are
 * ButterKnife debouncing listeners, which drop a second click that arrives in quick succession.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenBookDownloadingActivity_ViewBinding implements Unbinder {
    private ListenBookDownloadingActivity target;

    /**
     * The two option rows are kept here so that unbind can detach their listeners.
     */
    private View optionView;
    private View optionClearView;

    @UiThread
    public ListenBookDownloadingActivity_ViewBinding(ListenBookDownloadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListenBookDownloadingActivity_ViewBinding(final ListenBookDownloadingActivity target, View source) {
        this.target = target;

        target.mAvailableStorageTv = Utils.findRequiredViewAsType(source, R.id.tv_available_storage, "field 'mAvailableStorageTv'", TextView.class);
        target.mOptionTv = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mOptionTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
        target.mErrorIv = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mErrorIv'", ImageView.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
        target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mOperationTv'", TextView.class);
        optionView = Utils.findRequiredView(source, R.id.ll_option, "method 'onViewClicked'");
        optionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        optionClearView = Utils.findRequiredView(source, R.id.ll_option_clear, "method 'onViewClicked'");
        optionClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ListenBookDownloadingActivity target = this.target;
        // A second unbind throws instead of failing silently. target is cleared before the fields,
        // so no later call can reach the activity through this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvailableStorageTv = null;
        target.mOptionTv = null;
        target.mRecyclerView = null;
        target.mErrorView = null;
        target.mErrorIv = null;
        target.mErrorTv = null;
        target.mOperationTv = null;

        // Removing the listeners releases their references to the activity, which the anonymous
        // classes capture.
        optionView.setOnClickListener(null);
        optionView = null;
        optionClearView.setOnClickListener(null);
        optionClearView = null;
    }
}
