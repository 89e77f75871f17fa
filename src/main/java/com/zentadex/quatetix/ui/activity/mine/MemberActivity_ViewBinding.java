/*
 * Binds MemberActivity's seven annotated views from the given root view. It uses
 * findRequiredViewAsType, so a missing or wrongly typed view fails at bind time with the field
 * name in the message. The one-argument constructor uses the window decor view as that root.
 * unbind nulls all seven fields and clears the stored activity, so a second call throws
 * IllegalStateException. This class has no superclass binding and registers no click listeners, so
 * nothing else needs releasing.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity activity;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    // Stored so unbind can reach the fields, and its null state marks the binding as already
    // cleared.
    this.activity = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mHeadIv'", SimpleDraweeView.class);
    target.mMemberIv = Utils.findRequiredViewAsType(source, R.id.iv_memeber, "field 'mMemberIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mMemberDateTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'mMemberDateTv'", TextView.class);
    target.mMemberLv = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'mMemberLv'", AutoHeightListView.class);
    target.mChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_tip, "field 'mChargeTip'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_login_privacy, "field 'ivCheckBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mHeadIv = null;
    target.mMemberIv = null;
    target.mNameTv = null;
    target.mMemberDateTv = null;
    target.mMemberLv = null;
    target.mChargeTip = null;
    target.ivCheckBox = null;
  }
}
