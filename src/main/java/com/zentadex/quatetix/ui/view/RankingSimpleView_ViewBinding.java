/*
 * Binds RankingSimpleView's icon and name fields to views by id, and clears them on unbind.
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

public class RankingSimpleView_ViewBinding implements Unbinder {
    private RankingSimpleView target;

    @UiThread
    public RankingSimpleView_ViewBinding(RankingSimpleView target) {
        // The view inflates its own layout into itself, so the same object is both the target and
        // the search root.
        this(target, target);
    }

    @UiThread
    public RankingSimpleView_ViewBinding(RankingSimpleView target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes binding throw, with the field named in the
        // message.
        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mRankIv'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingSimpleView target = this.target;
        // Calling unbind a second time throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankIv = null;
        target.mNameTv = null;
    }
}
