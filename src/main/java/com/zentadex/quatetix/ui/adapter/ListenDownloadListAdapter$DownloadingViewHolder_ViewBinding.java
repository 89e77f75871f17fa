/*
 * Copies the four views of a downloading row into a
 * ListenDownloadListAdapter.DownloadingViewHolder, and later clears them, as ButterKnife's
 * Unbinder for that holder. The constructor looks each view up by id under the row's root and
 * stores it on the holder. unbind drops the target and nulls the same fields.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenDownloadListAdapter$DownloadingViewHolder_ViewBinding implements Unbinder {
    private ListenDownloadListAdapter.DownloadingViewHolder target;

    @UiThread
    public ListenDownloadListAdapter$DownloadingViewHolder_ViewBinding(ListenDownloadListAdapter.DownloadingViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        // The quoted field name identifies the binding in that error.
        target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'mChapterTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_size, "field 'mSizeTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
        target.mOperateBtn = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'mOperateBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenDownloadListAdapter.DownloadingViewHolder target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChapterTv = null;
        target.mSizeTv = null;
        target.mStatusTv = null;
        target.mOperateBtn = null;
    }
}
