/*
 * Binds the layout_follow_empty layout, exposing its LinearLayout root through getRoot() and again
 * as emptyView. The inflate overloads create the view, the shorter one with no parent, and pass it
 * to bind. bind guards against a null root and then casts it.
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

public final class LayoutFollowEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutFollowEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFollowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root matching layout params without
    // attaching it. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_follow_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowEmptyBinding bind(@NonNull View rootView) {
    // Since no children are looked up, a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView and rootView refer to the same root. The cast fails if the layout's root is not a
    // LinearLayout.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LayoutFollowEmptyBinding((LinearLayout) rootView, emptyView);
  }
}
