/*
 * Connects ReaderAutoSettingDialog to its layout by looking up the background container and the
 * speed label into the dialog's fields. It also wires the minus, plus and quit views to the
 * dialog's single onViewClicked handler, which tells them apart by view id. A binding holds the
 * dialog until unbind, which clears the fields and detaches the three listeners. Calling unbind a
 * second time throws.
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

public class ReaderAutoSettingDialog_ViewBinding implements Unbinder {
    private ReaderAutoSettingDialog target;

    private View speedAddView;
    private View speedMinView;
    private View quitView;

    @UiThread
    public ReaderAutoSettingDialog_ViewBinding(ReaderAutoSettingDialog target) {
        // Searches from the dialog window's decor view, so the dialog must already have its
        // content view set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReaderAutoSettingDialog_ViewBinding(final ReaderAutoSettingDialog target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, so a layout change fails
        // here instead of later on a null field.
        target.mSettingView = Utils.findRequiredView(source, R.id.ll_read_setting_menu, "field 'mSettingView'");
        target.mAutoSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_auto_speed, "field 'mAutoSpeedTv'", TextView.class);

        speedAddView = Utils.findRequiredView(source, R.id.tv_speed_add, "method 'onViewClicked'");
        // The debouncing listener drops a second tap that arrives before it has re-enabled itself,
        // so a fast double tap on plus steps the speed only once.
        speedAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        speedMinView = Utils.findRequiredView(source, R.id.tv_speed_min, "method 'onViewClicked'");
        speedMinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        quitView = Utils.findRequiredView(source, R.id.tv_quit_auto, "method 'onViewClicked'");
        quitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReaderAutoSettingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mSettingView = null;
        target.mAutoSpeedTv = null;

        // Detaching each listener stops the views from keeping the dialog reachable after unbind.
        speedAddView.setOnClickListener(null);
        speedAddView = null;

        speedMinView.setOnClickListener(null);
        speedMinView = null;

        quitView.setOnClickListener(null);
        quitView = null;
    }
}
