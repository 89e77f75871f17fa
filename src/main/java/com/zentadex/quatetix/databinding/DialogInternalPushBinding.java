/*
 * Wraps the dialog_internal_push layout, which has a RelativeLayout root. Callers get its close
 * image, its Fresco SimpleDraweeView content image and the inner rl_bg layout without doing their
 * own lookups. Both inflate overloads end in bind, which resolves iv_close, iv_content and rl_bg
 * in that order and stops at the first one missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogInternalPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivContent;

  /**
   * rlBg is a child found by id, so it is a different view from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBg;

  private DialogInternalPushBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivContent, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternalPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternalPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.dialog_internal_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternalPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById is generic, so its result is assigned to the declared type without a
      // check. A view with this id of another class fails with ClassCastException here, not with
      // the missing-view error.
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      return new DialogInternalPushBinding((RelativeLayout) rootView, ivClose, ivContent, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
