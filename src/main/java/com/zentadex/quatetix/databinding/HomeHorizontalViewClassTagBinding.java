/*
 * Gives typed access to home_horizontal_view_class_tag: a LinearLayout root containing a
 * FlowTagLayout and a TextView. Callers either inflate a fresh tree, which is then passed to bind,
 * or bind an existing one. bind checks tag_layout and then tv_class_name and throws on the first
 * absent ID, so a returned binding always has both fields set.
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
import com.zentadex.quatetix.widget.FlowTagLayout;

public final class HomeHorizontalViewClassTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout tagLayout;

  @NonNull
  public final TextView tvClassName;

  private HomeHorizontalViewClassTagBinding(@NonNull LinearLayout rootView,
      @NonNull FlowTagLayout tagLayout, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHorizontalViewClassTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHorizontalViewClassTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; passing parent still
    // gives it matching layout params.
    View root = inflater.inflate(R.layout.home_horizontal_view_class_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHorizontalViewClassTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same tag_layout ID is bound as a RecyclerView in HomePopMoreTagListLayoutRyBinding.
      // Here the view must be a FlowTagLayout, or the assignment's cast fails.
      id = R.ViewIds.tag_layout;
      FlowTagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new HomeHorizontalViewClassTagBinding((LinearLayout) rootView, tagLayout,
          tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
