/*
 * Connects the book-cover image and the two status rows of WorkStatusActivity's layout to its
 * fields, and sends row clicks to onViewClicked. unbind clears the fields and removes both
 * listeners, and it may be called only once.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class WorkStatusActivity_ViewBinding implements Unbinder {
    private WorkStatusActivity target;
    private View noEndView;
    private View endView;

    @UiThread
    public WorkStatusActivity_ViewBinding(WorkStatusActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkStatusActivity_ViewBinding(WorkStatusActivity target, View source) {
        this.target = target;

        View view;
        // tvPub is bound as a field only and gets no listener.
        target.tvPub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tvPub'", ImageView.class);
        // Looked up once, then cast, because the row is needed both as a field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.rl_no_end, "field 'mNoEndView' and method 'onViewClicked'");
        target.mNoEndView = Utils.castView(view, R.id.rl_no_end, "field 'mNoEndView'", RelativeLayout.class);
        noEndView = view;
        // The debouncing listener ignores a click that follows too closely after another debounced
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end, "field 'mEndView' and method 'onViewClicked'");
        target.mEndView = Utils.castView(view, R.id.rl_end, "field 'mEndView'", RelativeLayout.class);
        endView = view;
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
        WorkStatusActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPub = null;
        target.mNoEndView = null;
        target.mEndView = null;

        // Detaching the listeners removes the views' references to the captured activity before
        // the local references are dropped.
        noEndView.setOnClickListener(null);
        noEndView = null;
        endView.setOnClickListener(null);
        endView = null;
    }
}
