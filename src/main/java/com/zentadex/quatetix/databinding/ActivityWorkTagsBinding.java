/*
 * Wraps the activity_work_tags layout, exposing only its LinearLayout root. bind makes no child
 * lookups, so it cannot fail on a missing id. It fails only on a null root or a root of another
 * class.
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

public final class ActivityWorkTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  private ActivityWorkTagsBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching; addView attaches only
    // when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTagsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check is the only path on which bind throws
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new ActivityWorkTagsBinding((LinearLayout) rootView, rootView_);
  }
}
