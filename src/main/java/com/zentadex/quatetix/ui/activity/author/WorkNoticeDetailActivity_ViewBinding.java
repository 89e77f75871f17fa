/*
 * Extends the base LCE activity binding with the notice detail screen's two text views.
 * Construction lets the parent bind its views first. Unbind clears this class's fields before
 * delegating to the parent, and a second unbind throws.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class WorkNoticeDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    private WorkNoticeDetailActivity target3;

    @UiThread
    public WorkNoticeDetailActivity_ViewBinding(WorkNoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkNoticeDetailActivity_ViewBinding(WorkNoticeDetailActivity target, View source) {
        super(target, source);
        // Kept in a field of its own so this subclass tracks whether its bindings are cleared
        // separately from the parent's.
        this.target3 = target;

        // Fails at construction if either id is missing or its view is not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_content, "field 'mContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkNoticeDetailActivity target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.mTitleTv = null;
        target.mContentTv = null;

        super.unbind();
    }
}
