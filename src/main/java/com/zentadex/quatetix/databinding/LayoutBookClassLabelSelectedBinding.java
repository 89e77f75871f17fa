/*
 * Wraps the layout_book_class_label_selected view tree in typed fields. inflate builds the tree
 * and hands it to bind, which looks up each required child by id. bind returns a binding only when
 * every child is found, and otherwise throws an exception naming the first missing id. The root
 * ConstraintLayout is exposed twice, through getRoot() and through rootLayout.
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

public final class LayoutBookClassLabelSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by the id iv_del; bind never leaves it null.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tv;

  private LayoutBookClassLabelSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ConstraintLayout rootLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.rootLayout = rootLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookClassLabelSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookClassLabelSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it from
    // attaching the view. Attachment happens only through addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_book_class_label_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookClassLabelSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so a break leaves id holding the first missing
    // view. For example, if iv_del is found but tv is not, id equals R.ViewIds.tv when the message
    // is built.
    missingId: {
      id = R.ViewIds.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than searched for, so it needs no null check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutBookClassLabelSelectedBinding((ConstraintLayout) rootView, ivDel,
          rootLayout, tv);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
