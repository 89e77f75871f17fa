/*
 * Binds BlockUserDialogFragment's three views and routes clicks on the block and close views to
 * its onViewClicked, then releases all of them in unbind. The constructor needs the inflated
 * layout, because every lookup requires its id to exist in source.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BlockUserDialogFragment_ViewBinding implements Unbinder {
    private BlockUserDialogFragment target;

    private View blockView;
    private View closeView;

    @UiThread
    public BlockUserDialogFragment_ViewBinding(BlockUserDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
        target.mDaySpinner = Utils.findRequiredViewAsType(source, R.id.sp_day,"field 'mDaySpinner'", Spinner.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1,"field 'mRadioGroup'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_block, "method 'onViewClicked'");
        blockView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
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
        BlockUserDialogFragment target = this.target;
        // A second unbind throws here, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserNameTv = null;
        target.mDaySpinner = null;
        target.mRadioGroup = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the fragment reachable.
        blockView.setOnClickListener(null);
        blockView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
