/*
 * Binds one row layout made of a ConstraintLayout root, an image, a plain View and a TextView. The
 * inflate overloads inflate the row and hand its root to bind. bind looks up iv_require,
 * select_divide_line and tv in that order and builds the instance only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class LayoutWorkClassLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRequire;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View selectDivideLine;

  @NonNull
  public final TextView tv;

  private LayoutWorkClassLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRequire, @NonNull View selectDivideLine, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivRequire = ivRequire;
    this.selectDivideLine = selectDivideLine;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkClassLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkClassLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout parameters from that parent
    // without adding it. The addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_work_class_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkClassLeftItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the message after the block matches the view that
    // failed, not the last one found.
    missingId: {
      id = R.id.iv_require;
      ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
      if (ivRequire == null) {
        break missingId;
      }

      id = R.id.select_divide_line;
      View selectDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (selectDivideLine == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // checks pass.
      return new LayoutWorkClassLeftItemBinding((ConstraintLayout) rootView, ivRequire,
          selectDivideLine, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
