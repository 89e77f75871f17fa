/*
 * Assigns and clears the four views of BookGridView. The one-argument constructor uses the view
 * itself as the search root, the two-argument constructor looks up each id, and unbind nulls the
 * same fields.
 */
package com.zentadex.quatetix.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookGridView_ViewBinding implements Unbinder {

    private BookGridView target;

    @UiThread
    public BookGridView_ViewBinding(BookGridView target) {
        // Passing target twice makes the lookup search the view's own inflated children.
        this(target,target);
    }

    @CallSuper
    @Override
    public void unbind() {
        BookGridView target=this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mBookcoverIv=null;
        target.mBooknameTv=null;
        target.mAuthorTv=null;
        target.mIntroTv=null;
    }

    @UiThread
    public BookGridView_ViewBinding(BookGridView target, View sources) {
        this.target=target;
        // The cover must be a SimpleDraweeView, matching the field type in BookGridView.
        target.mBookcoverIv= Utils.findRequiredViewAsType(sources,R.id.iv_bookcover,"field 'mBookcoverIv'", SimpleDraweeView.class);
        target.mBooknameTv=Utils.findRequiredViewAsType(sources,R.id.tv_bookname,"field 'mBooknameTv'",TextView.class);
        target.mAuthorTv=Utils.findRequiredViewAsType(sources,R.id.tv_author,"field 'mAuthorTv'",TextView.class);
        target.mIntroTv=Utils.findRequiredViewAsType(sources,R.id.tv_intro,"field 'mIntroTv'",TextView.class);
    }
}
