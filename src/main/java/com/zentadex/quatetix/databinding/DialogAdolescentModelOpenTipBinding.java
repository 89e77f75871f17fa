/*
 * Inflates or wraps the dialog_adolescent_model_open_tip layout and holds its ConstraintLayout
 * root plus five child views as public final fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and calls the private constructor only after all five are
 * found, so a returned instance never holds a null view. If any child is absent, bind throws
 * instead of returning a partial binding.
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

public final class DialogAdolescentModelOpenTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOpenAdolescentModel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogAdolescentModelOpenTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvOpenAdolescentModel) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOpenAdolescentModel = tvOpenAdolescentModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdolescentModelOpenTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdolescentModelOpenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so the inflater can build layout params for the
    // root. Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_adolescent_model_open_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdolescentModelOpenTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.ViewIds.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open_adolescent_model;
      TextView tvOpenAdolescentModel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAdolescentModel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogAdolescentModelOpenTipBinding((ConstraintLayout) rootView, ivTopBg, title,
          tvCancel, tvDesc, tvOpenAdolescentModel);
    }
    // Reached only through a break, so id is the first id not found. For example, if iv_top_bg is
    // present but title is not, the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
