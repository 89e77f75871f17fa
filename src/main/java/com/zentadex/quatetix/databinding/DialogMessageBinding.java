/*
 * Binds the dialog_message layout to typed fields. inflate builds the view tree from that layout,
 * and bind finds seven required descendants by ID. The private constructor then stores them, with
 * the root, in final fields that callers read afterwards. Because every field is set once, an
 * instance stays tied to the single view tree it was bound to. If a required view is absent, bind
 * throws a NullPointerException naming the first missing ID, and a root that is not a
 * RelativeLayout fails the cast in bind with a ClassCastException.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gvActivity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgTitle;

  private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gvActivity,
      @NonNull ImageView ivClose, @NonNull ImageView ivVip, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.gvActivity = gvActivity;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.rlBg = rlBg;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without attaching the root to it. Attachment happens below only on request, and
    // then parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set, so only one
    // missing view is ever reported. For example, with gv_activity and iv_close present but iv_vip
    // absent, the block exits at the third check and the message names iv_vip.
    missingId: {
      id = R.ViewIds.gv_activity;
      LinearLayout gvActivity = ViewBindings.findChildViewById(rootView, id);
      if (gvActivity == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      return new DialogMessageBinding((RelativeLayout) rootView, gvActivity, ivClose, ivVip, rlBg,
          tvConfirm, tvMsg, tvMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
