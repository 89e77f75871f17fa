/*
 * Holds typed references to the views of the activity_sel_read_preference layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind, and bind can
 * also be called directly on an existing tree. bind resolves each required child once, so callers
 * read fields instead of repeating ID lookups. If a child is missing, bind throws instead of
 * returning a partial object, so every public view field is set once construction succeeds.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivitySelReadPreferenceBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same view as rootView, since bind passes the passed-in root
   * for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelReadPreferenceBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frameContent, @NonNull TextView point1, @NonNull TextView point2,
      @NonNull TextView point3, @NonNull ConstraintLayout rootView, @NonNull TextView statusBar,
      @NonNull TextView tvNext, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.root = root;
    this.frameContent = frameContent;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelReadPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelReadPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but false keeps it
    // from attaching the view. Attaching happens below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sel_read_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelReadPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. The checks run in field order and stop at the
    // first miss.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search only covers views below it. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      TextView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelReadPreferenceBinding((ConstraintLayout) rootView, frameContent,
          point1, point2, point3, rootView_, statusBar, tvNext, tvSkip, tvTitle);
    }
    // Reached only through a break. For example, if frame_content and point1 are found but point2
    // is not, id still holds R.id.point2 and the message ends with the resource name in
    // package:id/point2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
