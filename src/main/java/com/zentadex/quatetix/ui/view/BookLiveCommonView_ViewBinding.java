/*
 * Binds and clears the cover and content views of BookLiveCommonView. The one-argument constructor
 * uses the view as its own search root, and unbind nulls both fields once, throwing on a second
 * call.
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

public class BookLiveCommonView_ViewBinding implements Unbinder {

    private BookLiveCommonView target;

    @UiThread
    public BookLiveCommonView_ViewBinding(BookLiveCommonView target) {
        this(target,target);
    }

    @CallSuper
    @Override
    public void unbind() {
        BookLiveCommonView target=this.target;
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mCoverIv=null;
        target.mContentTv=null;
    }

    @UiThread
    public BookLiveCommonView_ViewBinding(BookLiveCommonView target, View sources) {
        this.target=target;
        // Lookup fails if the inflated layout lacks iv_cover as a SimpleDraweeView or tv_content
        // as a TextView.
        target.mCoverIv= Utils.findRequiredViewAsType(sources,R.id.iv_cover,"field 'mCoverIv'", SimpleDraweeView.class);
        target.mContentTv=Utils.findRequiredViewAsType(sources,R.id.tv_content,"field 'mContentTv'",TextView.class);
    }
}
