/*
 * Copies the five views of an item_my_fan_coil row into MyFanCoilAdapter.ViewHolder by id, and
 * later nulls them, as ButterKnife's Unbinder for that holder. The lookups are required and typed,
 * so a layout missing an id, or holding a different view class, fails at construction. unbind
 * clears the target first, which makes a repeat call throw IllegalStateException.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class MyFanCoilAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyFanCoilAdapter.ViewHolder target;

    @UiThread
    public MyFanCoilAdapter$ViewHolder_ViewBinding(MyFanCoilAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a SimpleDraweeView because the adapter passes it to
        // ImageLoader2.loadImage.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mLevelIv'", ImageView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
        target.mExtraTv = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mExtraTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFanCoilAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mLevelIv = null;
        target.mAuthorTv = null;
        target.mExtraTv = null;
    }
}
