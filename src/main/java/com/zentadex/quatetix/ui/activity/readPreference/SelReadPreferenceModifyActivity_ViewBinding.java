/*
 * Fills the activity's four view fields by looking up required IDs in a root view, and clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as that root.
 * After unbind the target is cleared, so a second unbind throws.
 */
package com.zentadex.quatetix.ui.activity.readPreference;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

/**
 * 阅读偏好选择修改界面的视图绑定
 */
public class SelReadPreferenceModifyActivity_ViewBinding implements Unbinder {
    private SelReadPreferenceModifyActivity target;

    @UiThread
    public SelReadPreferenceModifyActivity_ViewBinding(SelReadPreferenceModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelReadPreferenceModifyActivity_ViewBinding(SelReadPreferenceModifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", TextView.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", TextView.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rgGender'", LinearLayout.class);

        target.rvReaderClassify = Utils.findRequiredViewAsType(source, R.id.rv_reader_classify, "field 'rvReaderClassify'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelReadPreferenceModifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are cleared, so a repeated unbind reaches the
        // IllegalStateException above instead of clearing the fields again.
        this.target = null;

        target.rbMan = null;
        target.rbWoman = null;
        target.rgGender=null;
        target.rvReaderClassify = null;
    }
}
