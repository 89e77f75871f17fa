/*
 * Binds home_common_class_layout, a LinearLayout root holding a ClassView and an ImageView named
 * more. bind looks up classView first and more second, throwing on the first one missing, and only
 * then wraps both with the root. The inflate overloads build the tree and delegate to bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ClassView;

public final class HomeCommonClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassView classView;

  @NonNull
  public final ImageView more;

  private HomeCommonClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClassView classView, @NonNull ImageView more) {
    this.rootView = rootView;
    this.classView = classView;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommonClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, even though the view is added, if at all, by the addView
    // call below.
    View root = inflater.inflate(R.layout.home_common_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommonClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.classView;
      ClassView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      // Only reached when classView was found, so a layout lacking both views reports classView.
      id = R.ViewIds.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      return new HomeCommonClassLayoutBinding((LinearLayout) rootView, classView, more);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
