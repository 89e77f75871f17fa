/*
 * Binds the layout_empty_book layout, whose only view of interest is its LinearLayout root. That
 * root is exposed both through getRoot() and as emptyView. inflate creates the view, optionally
 * adds it to parent, and calls bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class LayoutEmptyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutEmptyBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attachment happens
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBookBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so the only check is for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView is the root itself, so it refers to the same object as rootView. The cast requires
    // the layout's root to be a LinearLayout.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LayoutEmptyBookBinding((LinearLayout) rootView, emptyView);
  }
}
