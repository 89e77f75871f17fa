/*
 * Links a section header holder's title, "more" label and root layout to views found by id, and
 * clears them on unbind. The constructor fills the fields, and unbind may run once.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChannelCommonHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChannelCommonHeaderAdapter.ViewHolder target;

    @UiThread
    public ChannelCommonHeaderAdapter$ViewHolder_ViewBinding(ChannelCommonHeaderAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw an IllegalStateException
        // that names the field.
        target.mHeaderTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_header, "field 'mHeaderTv'", TextView.class);
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_more, "field 'mMoreTv'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.ViewIds.root, "field 'root'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChannelCommonHeaderAdapter.ViewHolder target = this.target;
        // Calling unbind again throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTv = null;
        target.mMoreTv = null;
        target.root = null;
    }
}
