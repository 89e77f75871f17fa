/*
 * Binds the activity_member layout's image, list and text views, plus its LinearLayout root, to
 * typed final fields. Both inflate overloads end in bind. bind looks the children up in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException with that id's
 * resource name. Every field is final, so the object reflects the tree found at bind time and is
 * never looked up again.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLoginPrivacy;

  @NonNull
  public final ImageView ivMemeber;

  /**
   * Declared as the Fresco SimpleDraweeView. The view under iv_user_head must be of that class, or
   * the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivUserHead;

  @NonNull
  public final AutoHeightListView lvMember;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipDate;

  private ActivityMemberBinding(@NonNull LinearLayout root, @NonNull ImageView ivLoginPrivacy,
      @NonNull ImageView ivMemeber, @NonNull SimpleDraweeView ivUserHead,
      @NonNull AutoHeightListView lvMember, @NonNull LinearLayout rootView,
      @NonNull TextView tvChargeTip, @NonNull TextView tvName, @NonNull TextView tvVipDate) {
    this.root = root;
    this.ivLoginPrivacy = ivLoginPrivacy;
    this.ivMemeber = ivMemeber;
    this.ivUserHead = ivUserHead;
    this.lvMember = lvMember;
    this.rootView = rootView;
    this.tvChargeTip = tvChargeTip;
    this.tvName = tvName;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the earliest, starting
    // with iv_login_privacy, is reported.
    missingId: {
      id = R.ViewIds.iv_login_privacy;
      ImageView ivLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPrivacy == null) {
        break missingId;
      }

      id = R.ViewIds.iv_memeber;
      ImageView ivMemeber = ViewBindings.findChildViewById(rootView, id);
      if (ivMemeber == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user_head;
      SimpleDraweeView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.ViewIds.lv_member;
      AutoHeightListView lvMember = ViewBindings.findChildViewById(rootView, id);
      if (lvMember == null) {
        break missingId;
      }

      // The cast sits between lookups: the four views before it are already resolved when a root
      // that is not a LinearLayout raises ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_charge_tip;
      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      // The root goes in twice, once as the private root returned by getRoot and once as the
      // public rootView field.
      return new ActivityMemberBinding((LinearLayout) rootView, ivLoginPrivacy, ivMemeber,
          ivUserHead, lvMember, rootView1, tvChargeTip, tvName, tvVipDate);
    }
    // id still holds the value of the failed lookup, and getResourceName renders it as
    // package:id/entry. If tv_name is absent, every view before it was found and the message ends
    // in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
