/*
 * Binds home_pop_more_tag_list_layout_ry, a FrameLayout root with one RecyclerView, tagLayout.
 * inflate builds the tree and passes it to bind. bind finds tag_layout below the root and throws
 * with its resource name if it is missing; otherwise it casts the root and wraps both views.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class HomePopMoreTagListLayoutRyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tagLayout;

  private HomePopMoreTagListLayoutRyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tagLayout) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopMoreTagListLayoutRyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopMoreTagListLayoutRyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which addView attaches only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pop_more_tag_list_layout_ry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopMoreTagListLayoutRyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tag_layout;
      // The field is typed RecyclerView, so a tag_layout view of another type makes this
      // assignment throw ClassCastException.
      RecyclerView tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new HomePopMoreTagListLayoutRyBinding((FrameLayout) rootView, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
