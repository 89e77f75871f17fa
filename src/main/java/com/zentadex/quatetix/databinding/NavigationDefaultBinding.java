/*
 * Binds the default navigation bar layout, whose FrameLayout root holds centre, left and right
 * images, a line view, left and right text and a title. bind looks up seven children by ID in the
 * order iv_center, iv_left, iv_right, line_view, tv_left, tv_right, tv_title, and throws a
 * NullPointerException naming the first absent one. llRoot is the root itself. Both inflate
 * overloads inflate the resource and finish in bind, so every public field is non-null on any
 * returned instance.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class NavigationDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View lineView;

  /**
   * The same object as the private rootView returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private NavigationDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull View lineView,
      @NonNull FrameLayout llRoot, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineView = lineView;
    this.llRoot = llRoot;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so adding to the parent happens below only when attachToParent is
    // true. A null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.navigation_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if iv_right is absent, id ends as R.id.iv_right, the
    // break skips line_view through tv_title, and the message names iv_right.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast, not searched, since findChildViewById looks only among descendants. A
      // non-FrameLayout root throws ClassCastException here, before tv_left is checked.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRoot.
      return new NavigationDefaultBinding((FrameLayout) rootView, ivCenter, ivLeft, ivRight,
          lineView, llRoot, tvLeft, tvRight, tvTitle);
    }
    // Reached only through a break, so id is always one of the seven child IDs above and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
