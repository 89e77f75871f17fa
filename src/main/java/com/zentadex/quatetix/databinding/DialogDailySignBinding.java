/*
 * Wraps the dialog_daily_sign layout in an object that holds its root RelativeLayout and four
 * child views, so callers reach them as fields instead of searching the tree. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a view they already have.
 * bind finds every child by ID and builds the instance only when all four are present; otherwise
 * it throws, naming the first absent ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogDailySignBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDailySignSuccess;

  @NonNull
  public final TextView tvDailySignDescription;

  @NonNull
  public final TextView tvDailySignOperate;

  @NonNull
  public final TextView tvDailySignTip;

  private DialogDailySignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDailySignSuccess, @NonNull TextView tvDailySignDescription,
      @NonNull TextView tvDailySignOperate, @NonNull TextView tvDailySignTip) {
    this.rootView = rootView;
    this.ivDailySignSuccess = ivDailySignSuccess;
    this.tvDailySignDescription = tvDailySignDescription;
    this.tvDailySignOperate = tvDailySignOperate;
    this.tvDailySignTip = tvDailySignTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
   * the view itself when asked; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.ViewIds.iv_daily_sign_success;
      ImageView ivDailySignSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_description;
      TextView tvDailySignDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_operate;
      TextView tvDailySignOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignOperate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_tip;
      TextView tvDailySignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignTip == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogDailySignBinding((RelativeLayout) rootView, ivDailySignSuccess,
          tvDailySignDescription, tvDailySignOperate, tvDailySignTip);
    }
    // Here id still holds the last ID tried: if tv_daily_sign_operate is absent, the message names
    // it, and the later tv_daily_sign_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
