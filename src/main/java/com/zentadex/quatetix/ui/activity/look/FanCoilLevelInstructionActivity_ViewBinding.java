/*
 * Looks up the two level icons, the growth value text and one clickable view inside a given view
 * tree. The first three go into the activity's fields, and debounced clicks on the last one go to
 * onViewClicked. unbind undoes all of this and can succeed only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class FanCoilLevelInstructionActivity_ViewBinding implements Unbinder {
    private FanCoilLevelInstructionActivity activity;
 
    private View raiseView;
 
    @UiThread
    public FanCoilLevelInstructionActivity_ViewBinding(FanCoilLevelInstructionActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }
 
    @UiThread
    public FanCoilLevelInstructionActivity_ViewBinding(final FanCoilLevelInstructionActivity target, View source) {
        this.activity = target;
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_level, "field 'mLevelIv'", ImageView.class);
        target.mOverdueLevelIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_overdue_level, "field 'mOverdueLevelIv'", ImageView.class);
        target.mMyGrowthValueTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_growth_value, "field 'mMyGrowthValueTv'", TextView.class);
        // Only the listener is needed from this view, so it is kept here rather than in the
        // activity, which lets unbind detach it again.
        this.raiseView = Utils.findRequiredView(source, R.ViewIds.tv_raise, "method 'onViewClicked'");
        this.raiseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }
 
    @Override
    @CallSuper
    public void unbind() {
        FanCoilLevelInstructionActivity target = this.activity;
        if (target == null) {
            // A second unbind finds activity already null and fails here instead of clearing
            // everything twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mLevelIv = null;
            target.mOverdueLevelIv = null;
            target.mMyGrowthValueTv = null;
            this.raiseView.setOnClickListener(null);
            this.raiseView = null;
        }
    }
}
