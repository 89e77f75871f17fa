/*
 * Butter Knife binding for CommonHeaderViewV2. The constructor finds tv_class_name and tv_more as
 * TextViews and iv_rule as an ImageView in the source view, and stores them in the target's
 * fields. unbind nulls all three fields. The one-argument constructor treats the target itself as
 * the source view.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class CommonHeaderViewV2_ViewBinding implements Unbinder {
    private CommonHeaderViewV2 target;

    @UiThread
    public CommonHeaderViewV2_ViewBinding(CommonHeaderViewV2 target) {
        this(target, target);
    }

    @UiThread
    public CommonHeaderViewV2_ViewBinding(CommonHeaderViewV2 target, View source) {
        this.target = target;

        target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassNameTv'", TextView.class);
        target.mIvRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mMoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonHeaderViewV2 target = this.target;
        // After the first unbind the target reference is null, so any further call throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassNameTv = null;
        target.mIvRule = null;
        target.mMoreTv = null;
    }
}
