/*
 * Binds the item_my_fan_coil layout, rooted at a ConstraintLayout, to typed references: a
 * SimpleDraweeView, an ImageView and three TextViews. The constructor is private, so the static
 * inflate methods and bind are the only ways to obtain an instance. bind refuses to build one
 * unless every child is present.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyFanCoilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field holds a live
   * view from the same tree.
   */
  private ItemMyFanCoilBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivLevel, @NonNull TextView tvAuthor,
      @NonNull TextView tvExtra, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.tvAuthor = tvAuthor;
    this.tvExtra = tvExtra;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFanCoilBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFanCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_fan_coil, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFanCoilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block serves as a forward jump: success returns from inside it, so code after
    // the block runs only when some lookup failed. For instance, with iv_avatar and iv_level
    // present but tv_author absent, id holds tv_author's value when the break fires.
    missingId: {
      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyFanCoilBinding((ConstraintLayout) rootView, ivAvatar, ivLevel, tvAuthor,
          tvExtra, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so bind's result can be used
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
