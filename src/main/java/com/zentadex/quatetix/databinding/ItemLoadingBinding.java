/*
 * Wraps the item_loading layout, whose root is itself a PhotoDraweeView, so ivComic and getRoot
 * return the same view. The inflate overloads pass the inflated root to bind, which looks up no
 * children and only checks and casts the root.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.PhotoDraweeView;

/**
 * A view binding for layout 'item_loading.xml'.
 */
public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final PhotoDraweeView rootView;

  @NonNull
  public final PhotoDraweeView ivComic;

  private ItemLoadingBinding(@NonNull PhotoDraweeView rootView,
      @NonNull PhotoDraweeView ivComic) {
    this.rootView = rootView;
    this.ivComic = ivComic;
  }

  @Override
  @NonNull
  public PhotoDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // The null check runs before the cast; a non-null view of another type fails at the cast with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoDraweeView id = (PhotoDraweeView) rootView;

    return new ItemLoadingBinding((PhotoDraweeView) rootView, id);
  }
}
