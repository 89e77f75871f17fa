/*
 * Binds MyKubiActivity's count label and six clickable views. Each view sends debounced clicks to
 * a single onViewClicked(View), which receives the clicked view. unbind works only once: it nulls
 * the label, detaches every listener and drops the view references.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class MyKubiActivity_ViewBinding implements Unbinder {
    private MyKubiActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View chargeRecordView;
    private View payRecordView;
    private View guardRecordView;
    private View jfRecordView;
    private View subscribeView;
    private View toPayView;

    @UiThread
    public MyKubiActivity_ViewBinding(MyKubiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyKubiActivity_ViewBinding(final MyKubiActivity target, View source) {
        this.target = target;

        // Assigned straight onto the activity, so the activity's field must be visible from this
        // class.
        target.mKubiNumTv = Utils.findRequiredViewAsType(source, R.id.tv_kubi_num, "field 'mKubiNumTv'", TextView.class);
        chargeRecordView = Utils.findRequiredView(source, R.id.rl_chargerecord, "method 'onViewClicked'");
        chargeRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so one handler can serve all six views.
                target.onViewClicked(v);
            }
        });
        payRecordView = Utils.findRequiredView(source, R.id.rl_payrecord, "method 'onViewClicked'");
        payRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        guardRecordView = Utils.findRequiredView(source, R.id.rl_guardrecord, "method 'onViewClicked'");
        guardRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        jfRecordView = Utils.findRequiredView(source, R.id.rl_jfrecord, "method 'onViewClicked'");
        jfRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        subscribeView = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onViewClicked'");
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay control is bound as a plain View because only its click is needed.
        toPayView = Utils.findRequiredView(source, R.id.tv_topay, "method 'onViewClicked'");
        toPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyKubiActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mKubiNumTv = null;

        // Detaching each listener releases the anonymous listener's captured reference to the
        // target.
        chargeRecordView.setOnClickListener(null);
        chargeRecordView = null;
        payRecordView.setOnClickListener(null);
        payRecordView = null;
        guardRecordView.setOnClickListener(null);
        guardRecordView = null;
        jfRecordView.setOnClickListener(null);
        jfRecordView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
    }
}
