/*
 * Extends the base LCE binding so the base views are bound first, then binds MyFanCoilActivity's
 * error image and operation text. unbind clears these two fields before delegating to the base,
 * and a second call throws.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class MyFanCoilActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    private MyFanCoilActivity target;

    @UiThread
    public MyFanCoilActivity_ViewBinding(MyFanCoilActivity target) {
        // Looks up views under the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFanCoilActivity_ViewBinding(MyFanCoilActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mErrorIv = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mErrorIv'", ImageView.class);
        target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mOperationTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFanCoilActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mErrorIv = null;
        target.mOperationTv = null;

        // Called last so the base clears its own fields after this class's.
        super.unbind();
    }
}
