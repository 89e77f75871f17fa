/*
 * Links a horizontal book holder's five fields, including the intro text, to views found by id in
 * the row, and clears them when the binding is released. The constructor fills the fields, and
 * unbind is meant to be called once.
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

public class ChannelBookHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChannelBookHorizontalAdapter.ViewHolder target;

    @UiThread
    public ChannelBookHorizontalAdapter$ViewHolder_ViewBinding(ChannelBookHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the row lacks that id or the view is not
        // the expected type. The quoted name labels the field in the message.
        target.mBookCoverIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_bookcover, "field 'mBookCoverIv'", SimpleDraweeView.class);
        target.mBookNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bookname, "field 'mBookNameTv'", TextView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_intro, "field 'mIntroTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_author, "field 'mAuthorTv'", TextView.class);
        target.mChapterTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_chapter, "field 'mChapterTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChannelBookHorizontalAdapter.ViewHolder target = this.target;
        // The null check makes a repeated unbind fail loudly, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields drops its references to the row's views.
        target.mBookCoverIv = null;
        target.mBookNameTv = null;
        target.mIntroTv = null;
        target.mAuthorTv = null;
        target.mChapterTv = null;
    }
}
