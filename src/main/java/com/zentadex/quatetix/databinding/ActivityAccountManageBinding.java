/*
 * Binds the activity_account_manage layout to three RelativeLayout children and three TextViews
 * under a LinearLayout root. inflate builds the tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the six children by ID, stopping at the first
 * absent one, then calls the private constructor with the root supplied twice. The result exposes
 * each child as a final field, and getRoot returns the same object as the public rootView field.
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

public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootView, because bind supplies the one root
   * for both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are resolved first in bind, in the order accountRoot,
   * accountSafeRoot, phoneRoot, before any TextView is looked up.
   */
  @NonNull
  public final RelativeLayout accountRoot;

  @NonNull
  public final RelativeLayout accountSafeRoot;

  @NonNull
  public final RelativeLayout phoneRoot;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountPhone;

  @NonNull
  public final TextView tvAccountSafe;

  private ActivityAccountManageBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout accountRoot,
      @NonNull RelativeLayout accountSafeRoot, @NonNull RelativeLayout phoneRoot,
      @NonNull TextView tvAccountId, @NonNull TextView tvAccountPhone,
      @NonNull TextView tvAccountSafe) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.accountRoot = accountRoot;
    this.accountSafeRoot = accountSafeRoot;
    this.phoneRoot = phoneRoot;
    this.tvAccountId = tvAccountId;
    this.tvAccountPhone = tvAccountPhone;
    this.tvAccountSafe = tvAccountSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent contribute layout params. Attaching, when requested,
    // happens by hand and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Suppose account_root and account_safe_root exist but phone_root does not. The break leaves
    // id equal to R.ViewIds.phone_root, so the exception names phone_root, and neither the root
    // cast nor the TextView lookups run.
    missingId: {
      id = R.ViewIds.account_root;
      RelativeLayout accountRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountRoot == null) {
        break missingId;
      }

      id = R.ViewIds.account_safe_root;
      RelativeLayout accountSafeRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeRoot == null) {
        break missingId;
      }

      id = R.ViewIds.phone_root;
      RelativeLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      // The cast sits between the RelativeLayout and TextView lookups. With all three
      // RelativeLayouts present, a non-LinearLayout root throws ClassCastException here, before
      // any TextView is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_account_id;
      // Each lookup's result is cast to the declared type without a check, so a view of another
      // class under tv_account_id fails with ClassCastException.
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_phone;
      TextView tvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account_safe;
      TextView tvAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSafe == null) {
        break missingId;
      }

      // The root is passed twice, cast here and as rootView_, so rootView_ and rootView refer to
      // one object.
      return new ActivityAccountManageBinding((LinearLayout) rootView, rootView_, accountRoot,
          accountSafeRoot, phoneRoot, tvAccountId, tvAccountPhone, tvAccountSafe);
    }
    // Reached only through a break. getResourceName converts the last assigned id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
