/*
 * Exposes the views of a dialog layout with a RelativeLayout root: a LinearLayout container, two
 * nested RelativeLayouts and six TextView entries. Callers obtain an instance only through inflate
 * or bind. bind checks all nine children in declaration order, and the private constructor copies
 * them into final fields that callers read directly, with getRoot returning the outer view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * rl_bg and rl_dialog_bg are separate RelativeLayouts found inside this root, not the root
   * itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSharemenu;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDialogBg;

  /**
   * All six TextViews are required: a layout lacking any one of them makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQzone;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeibo;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSharemenu,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlDialogBg,
      @NonNull TextView tvCollect, @NonNull TextView tvPyq, @NonNull TextView tvQq,
      @NonNull TextView tvQzone, @NonNull TextView tvWechat, @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.llSharemenu = llSharemenu;
    this.rlBg = rlBg;
    this.rlDialogBg = rlDialogBg;
    this.tvCollect = tvCollect;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvQzone = tvQzone;
    this.tvWechat = tvWechat;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root's parent-dependent layout_ attributes are not
   * resolved.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off in the inflater so it returns the layout root, not parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. If tv_qq is missing, ll_sharemenu through tv_pyq pass, id
   * becomes tv_qq and the message ends with its resource name; tv_qzone, tv_wechat and tv_weibo
   * are never looked up.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.ll_sharemenu;
      LinearLayout llSharemenu = ViewBindings.findChildViewById(rootView, id);
      if (llSharemenu == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.ViewIds.rl_dialog_bg;
      RelativeLayout rlDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qzone;
      TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvQzone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogShareBinding((RelativeLayout) rootView, llSharemenu, rlBg, rlDialogBg,
          tvCollect, tvPyq, tvQq, tvQzone, tvWechat, tvWeibo);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
