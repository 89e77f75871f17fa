/*
 * Links a grid book holder's four fields to views found by id in the row, and clears them again
 * when the binding is released. The constructor fills the fields, and unbind must be called at
 * most once afterwards.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChannelBookGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChannelBookGridAdapter.ViewHolder target;

    @UiThread
    public ChannelBookGridAdapter$ViewHolder_ViewBinding(ChannelBookGridAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the id is missing from the row
        // or the view has another type. The quoted field name appears in that message.
        target.mBookCoverIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_bookcover, "field 'mBookCoverIv'", SimpleDraweeView.class);
        target.mBookNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bookname, "field 'mBookNameTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_author, "field 'mAuthorTv'", TextView.class);
        target.mChapterTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_chapter, "field 'mChapterTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChannelBookGridAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because target has already been set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBookCoverIv = null;
        target.mBookNameTv = null;
        target.mAuthorTv = null;
        target.mChapterTv = null;
    }
}
