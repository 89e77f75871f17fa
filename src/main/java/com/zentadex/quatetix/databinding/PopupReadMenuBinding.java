/*
 * Holds typed references to the views of the popup_read_menu layout: two TriangleView instances,
 * four TextView items and a LinearLayoutCompat container under a FrameLayout root. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a root they already have.
 * bind finds each child by id in a fixed order and builds the holder only when all seven are
 * present; otherwise it throws with the name of the first missing id. Every field is final and set
 * once in the private constructor.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TriangleView;

public final class PopupReadMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final TriangleView triangleViewBottom;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final LinearLayoutCompat viewGroup;

  private PopupReadMenuBinding(@NonNull FrameLayout rootView, @NonNull TriangleView triangleView,
      @NonNull TriangleView triangleViewBottom, @NonNull TextView tvComment,
      @NonNull TextView tvCopy, @NonNull TextView tvError, @NonNull TextView tvShare,
      @NonNull LinearLayoutCompat viewGroup) {
    this.rootView = rootView;
    this.triangleView = triangleView;
    this.triangleViewBottom = triangleViewBottom;
    this.tvComment = tvComment;
    this.tvCopy = tvCopy;
    this.tvError = tvError;
    this.tvShare = tvShare;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent;
    // the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and the
    // attaching is done by hand below. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_read_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReadMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id; success
    // leaves through the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first null, so only the earliest absent view in this order is named; if
      // tv_copy and tv_share were both missing, the message would name tv_copy.
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.triangle_view_bottom;
      TriangleView triangleViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (triangleViewBottom == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayoutCompat viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a FrameLayout fails with
      // ClassCastException even when every child was found.
      return new PopupReadMenuBinding((FrameLayout) rootView, triangleView, triangleViewBottom,
          tvComment, tvCopy, tvError, tvShare, viewGroup);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
