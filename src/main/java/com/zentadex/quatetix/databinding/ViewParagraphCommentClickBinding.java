/*
 * Wraps a layout whose ConstraintLayout root is the only view exposed. There are no child fields,
 * so bind performs no ID lookups and only checks and casts the root.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class ViewParagraphCommentClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewParagraphCommentClickBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParagraphCommentClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParagraphCommentClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_paragraph_comment_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParagraphCommentClickBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root; it fails
    // with an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewParagraphCommentClickBinding((ConstraintLayout) rootView);
  }
}
