/*
 * Extends the base LCE binding with the three views HistroyRecordActivity adds: the tab layout,
 * the error text and the operation text. The parent constructor binds the base views first, and
 * unbind clears these fields before handing over to super.unbind().
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class HistroyRecordActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    /**
     * Held apart from the parent's reference so this class can detect that its own fields were
     * already cleared.
     */
    private HistroyRecordActivity target;

    @UiThread
    public HistroyRecordActivity_ViewBinding(HistroyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistroyRecordActivity_ViewBinding(HistroyRecordActivity target, View source) {
        // The parent must bind its views before this constructor adds the subclass fields.
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.ViewIds.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_error, "field 'mErrorTv'", TextView.class);
        target.mOperationTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_operation, "field 'mOperationTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HistroyRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mErrorTv = null;
        target.mOperationTv = null;

        super.unbind();
    }
}
