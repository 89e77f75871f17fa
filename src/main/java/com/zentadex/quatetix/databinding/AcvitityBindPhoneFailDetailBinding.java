/*
 * Binds the acvitity_bind_phone_fail_detail layout to typed fields: a SimpleDraweeView and four
 * TextViews under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind looks up each id in turn and, at the first absent one, throws NullPointerException carrying
 * that id's resource name. A fully resolved tree yields a binding whose root and rootView are the
 * same view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AcvitityBindPhoneFailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view under iv_icon must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that only bind, after all lookups succeed, can create instances; the positional
   * order interleaves rootView between ivIcon and tvTitle and must match the call in bind.
   */
  private AcvitityBindPhoneFailDetailBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView ivIcon, @NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvUnbind, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcvitityBindPhoneFailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvitityBindPhoneFailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params from it without attaching;
    // the explicit addView attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.acvitity_bind_phone_fail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvitityBindPhoneFailDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the missing view; iv_icon
      // is checked first and wins if several are absent.
      id = R.ViewIds.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast follows the iv_icon lookup, so a non-LinearLayout root lacking iv_icon reports
      // the missing view instead of a ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The direct cast and rootView_ are the same object, filling root and rootView; the argument
      // order follows the constructor's parameter list.
      return new AcvitityBindPhoneFailDetailBinding((LinearLayout) rootView, ivIcon, rootView_,
          tvTitle, tvUnbind, tvUserId, tvUserName);
    }
    // Reached only through a break; a missing tv_user_id, for example, appears as
    // package:id/tv_user_id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
