/*
 * Assigns the seven views of BookHorizontalView by id lookup and clears them on unbind. The
 * two-argument constructor uses findRequiredViewAsType, which fails on a missing id or a wrong
 * view type and names the field in its error. The single-argument form searches the view's own
 * children.
 */
package com.zentadex.quatetix.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ShadowDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookHorizontalView_ViewBinding implements Unbinder {
    private BookHorizontalView target;

    @UiThread
    public BookHorizontalView_ViewBinding(BookHorizontalView target) {
        // The view is both the target and the root searched for ids.
        this(target, target);
    }

    @CallSuper
    @Override
    public void unbind() {
        BookHorizontalView target = this.target;

        // unbind works once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBookcoverIv = null;
        target.mBooknameTv = null;
        target.mGuardIv = null;
        target.mIntroTv = null;
        target.mAuthorTv = null;
        target.mBooknumTv = null;
        // The fields cleared here match those assigned in the constructor, so a newly bound view
        // needs an entry in both.
        target.mGuardDressIv = null;

    }

    @UiThread
    public BookHorizontalView_ViewBinding(BookHorizontalView target, View sources) {
        this.target = target;
        // The cover must be a ShadowDraweeView, matching the field type in BookHorizontalView.
        target.mBookcoverIv = Utils.findRequiredViewAsType(sources, R.id.iv_bookcover, "field 'mBookcoverIv'", ShadowDraweeView.class);
        target.mBooknameTv = Utils.findRequiredViewAsType(sources, R.id.tv_bookname, "field 'mBooknameTv'", TextView.class);
        target.mGuardIv = Utils.findRequiredViewAsType(sources, R.id.iv_guard, "field 'mGuardIv'", ImageView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(sources, R.id.tv_intro, "field 'mIntroTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(sources, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
        target.mBooknumTv = Utils.findRequiredViewAsType(sources, R.id.tv_booknum, "field 'mBooknumTv'", TextView.class);
        // The dress overlay is looked up as a plain SimpleDraweeView.
        target.mGuardDressIv = Utils.findRequiredViewAsType(sources, R.id.iv_guard_dress, "field 'mGuardDressIv'", SimpleDraweeView.class);
    }
}
