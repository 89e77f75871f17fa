/*
 * Gives typed access to the views of the item_avatar_dress layout: three ImageViews, a Fresco
 * SimpleDraweeView, a CircleImageView, a RelativeLayout and two TextViews under a LinearLayout
 * root. Inflation and binding share one path: inflate builds the tree, optionally attaches it and
 * hands the root to bind. bind checks all eight children in a fixed order and constructs the
 * binding only once every one is found; otherwise it throws with the first missing ID. Every field
 * is final and non-null, so code using the binding needs no null checks.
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
import com.zentadex.quatetix.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAvatarDressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivCurrentUse;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private ItemAvatarDressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBean,
      @NonNull ImageView ivCurrentUse, @NonNull ImageView ivDelete,
      @NonNull SimpleDraweeView ivDress, @NonNull CircleImageView ivHead,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBean = ivBean;
    this.ivCurrentUse = ivCurrentUse;
    this.ivDelete = ivDelete;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be applied for that parent type. Attaching
    // is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarDressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. With iv_delete and tv_text both missing, the
    // break after the third lookup leaves id at R.id.iv_delete, so only that name reaches the
    // message.
    missingId: {
      id = R.id.iv_bean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.iv_current_use;
      ImageView ivCurrentUse = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentUse == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById returns a generic type, so a view of another class under iv_head would
      // surface as a ClassCastException at this assignment.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The LinearLayout cast ties the binding to the layout's root element type.
      return new ItemAvatarDressBinding((LinearLayout) rootView, ivBean, ivCurrentUse, ivDelete,
          ivDress, ivHead, rlContent, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
