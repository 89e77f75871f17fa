/*
 * Wraps a view tree whose root is a FrameLayout, keeping typed references to its image child and
 * to the root itself. Both inflate overloads inflate the item_follow_add_book layout and hand the
 * tree to bind, and bind can also wrap a tree inflated elsewhere. bind checks the one required
 * child and fails fast when it is missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemFollowAddBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final FrameLayout root;

  private ItemFollowAddBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the root to it. Attaching is done by hand next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_follow_add_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowAddBookBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ItemFollowAddBookBinding((FrameLayout) rootView, ivAdd, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
