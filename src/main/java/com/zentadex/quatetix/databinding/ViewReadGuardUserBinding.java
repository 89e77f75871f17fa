/*
 * Binds the view_read_guard_user layout to typed references. inflate builds the view tree from
 * that layout and hands it to bind, which looks up twenty child views by ID and passes them, with
 * the root, to the private constructor. Every reference ends up in a final field, so callers reach
 * each child directly instead of searching the tree again. Binding either succeeds with all twenty
 * children present or throws, so an instance never carries a missing view. getRoot returns the
 * top-level RelativeLayout, the view a caller attaches or displays.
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

public final class ViewReadGuardUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final CircleImageView ivHeadBronzeLeft;

  @NonNull
  public final CircleImageView ivHeadBronzeRight;

  @NonNull
  public final CircleImageView ivHeadGold;

  @NonNull
  public final CircleImageView ivHeadSliverLeft;

  @NonNull
  public final CircleImageView ivHeadSliverRight;

  @NonNull
  public final CircleImageView ivSealHead;

  @NonNull
  public final ImageView ivSealType;

  @NonNull
  public final RelativeLayout rlGuardBronzeRight;

  @NonNull
  public final RelativeLayout rlGuardGold;

  @NonNull
  public final RelativeLayout rlGuardSliverLeft;

  @NonNull
  public final RelativeLayout rlGuardSliverRight;

  @NonNull
  public final RelativeLayout rlGuardUser;

  /**
   * Unlike the other rl fields, this is held as a LinearLayout; if the view with this ID is some
   * other type, the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout rlGuardUsers;

  @NonNull
  public final RelativeLayout rlGuradBronzeLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSealName;

  /**
   * Stores the references exactly as bind found them and checks nothing itself, relying on bind to
   * have rejected any null.
   */
  private ViewReadGuardUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull CircleImageView ivHeadBronzeLeft, @NonNull CircleImageView ivHeadBronzeRight,
      @NonNull CircleImageView ivHeadGold, @NonNull CircleImageView ivHeadSliverLeft,
      @NonNull CircleImageView ivHeadSliverRight, @NonNull CircleImageView ivSealHead,
      @NonNull ImageView ivSealType, @NonNull RelativeLayout rlGuardBronzeRight,
      @NonNull RelativeLayout rlGuardGold, @NonNull RelativeLayout rlGuardSliverLeft,
      @NonNull RelativeLayout rlGuardSliverRight, @NonNull RelativeLayout rlGuardUser,
      @NonNull LinearLayout rlGuardUsers, @NonNull RelativeLayout rlGuradBronzeLeft,
      @NonNull TextView tvName, @NonNull TextView tvSealName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivHeadBronzeLeft = ivHeadBronzeLeft;
    this.ivHeadBronzeRight = ivHeadBronzeRight;
    this.ivHeadGold = ivHeadGold;
    this.ivHeadSliverLeft = ivHeadSliverLeft;
    this.ivHeadSliverRight = ivHeadSliverRight;
    this.ivSealHead = ivSealHead;
    this.ivSealType = ivSealType;
    this.rlGuardBronzeRight = rlGuardBronzeRight;
    this.rlGuardGold = rlGuardGold;
    this.rlGuardSliverLeft = rlGuardSliverLeft;
    this.rlGuardSliverRight = rlGuardSliverRight;
    this.rlGuardUser = rlGuardUser;
    this.rlGuardUsers = rlGuardUsers;
    this.rlGuradBronzeLeft = rlGuradBronzeLeft;
    this.tvName = tvName;
    this.tvSealName = tvSealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadGuardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadGuardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attachment, when asked
    // for, is done by addView just below.
    View root = inflater.inflate(R.layout.view_read_guard_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so when a child is missing the exception is thrown even though
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewReadGuardUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block replaces nested ifs: each break skips the constructor call and goes to the
    // error path, with id still holding the ID just tried. For example, if iv_3 is absent, iv_1
    // and iv_2 resolve, the break leaves id equal to R.ViewIds.iv_3, and the message names that
    // resource.
    missingId: {
      id = R.ViewIds.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_bronze_left;
      CircleImageView ivHeadBronzeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBronzeLeft == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_bronze_right;
      CircleImageView ivHeadBronzeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBronzeRight == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_gold;
      CircleImageView ivHeadGold = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadGold == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_sliver_left;
      CircleImageView ivHeadSliverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSliverLeft == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head_sliver_right;
      CircleImageView ivHeadSliverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSliverRight == null) {
        break missingId;
      }

      id = R.ViewIds.iv_seal_head;
      CircleImageView ivSealHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSealHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_seal_type;
      ImageView ivSealType = ViewBindings.findChildViewById(rootView, id);
      if (ivSealType == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_bronze_right;
      RelativeLayout rlGuardBronzeRight = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardBronzeRight == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_gold;
      RelativeLayout rlGuardGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardGold == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_sliver_left;
      RelativeLayout rlGuardSliverLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardSliverLeft == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_sliver_right;
      RelativeLayout rlGuardSliverRight = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardSliverRight == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_user;
      RelativeLayout rlGuardUser = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardUser == null) {
        break missingId;
      }

      id = R.ViewIds.rl_guard_users;
      LinearLayout rlGuardUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardUsers == null) {
        break missingId;
      }

      id = R.ViewIds.rl_gurad_bronze_left;
      RelativeLayout rlGuradBronzeLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlGuradBronzeLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_seal_name;
      TextView tvSealName = ViewBindings.findChildViewById(rootView, id);
      if (tvSealName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new ViewReadGuardUserBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4,
          ivHeadBronzeLeft, ivHeadBronzeRight, ivHeadGold, ivHeadSliverLeft, ivHeadSliverRight,
          ivSealHead, ivSealType, rlGuardBronzeRight, rlGuardGold, rlGuardSliverLeft,
          rlGuardSliverRight, rlGuardUser, rlGuardUsers, rlGuradBronzeLeft, tvName, tvSealName);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
