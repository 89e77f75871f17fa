/*
 * Binds layout_book_class_label, a ConstraintLayout root holding a plain View and two
 * RecyclerViews. Either inflate overload creates the tree and hands it to bind. bind resolves
 * divide_line, rv_left and ry_right in that order and throws, naming the first one missing; on
 * success, all three child fields are non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutBookClassLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  /**
   * The lists are only located here; no adapter or layout manager is set by this class, so a
   * caller must supply both before either list shows items.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView ryRight;

  private LayoutBookClassLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull RecyclerView rvLeft, @NonNull RecyclerView ryRight) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.rvLeft = rvLeft;
    this.ryRight = ryRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookClassLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookClassLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_class_label, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the inflater above only used parent
      // for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookClassLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If divide_line and rv_left are found but ry_right is not, id is left at ry_right and the
    // exception names that view.
    missingId: {
      id = R.ViewIds.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.ViewIds.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.ViewIds.ry_right;
      RecyclerView ryRight = ViewBindings.findChildViewById(rootView, id);
      if (ryRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child lookup succeeded.
      return new LayoutBookClassLabelBinding((ConstraintLayout) rootView, divideLine, rvLeft,
          ryRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
