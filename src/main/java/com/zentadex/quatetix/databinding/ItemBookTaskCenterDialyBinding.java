/*
 * Holds typed references to the root and six children of the item_book_task_center_dialy layout:
 * one SimpleDraweeView icon and five TextViews. Both inflate overloads funnel into bind, which
 * looks each child up by id in a fixed order and builds the object only when all six are found.
 * The first absent id ends in a NullPointerException that carries its resource name. Every field
 * is final and set once by the private constructor, so a binding stays tied to the view tree it
 * was built from.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookTaskCenterDialyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTaskIcon;

  @NonNull
  public final TextView tvTaskDo;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskSign;

  /**
   * Private, so bind is the only way in, and it passes only references it has already checked for
   * null.
   */
  private ItemBookTaskCenterDialyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivTaskIcon, @NonNull TextView tvTaskDo,
      @NonNull TextView tvTaskIntro, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskSign) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskDo = tvTaskDo;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskName = tvTaskName;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskSign = tvTaskSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTaskCenterDialyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTaskCenterDialyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself instead of parent, and
    // attaching happens below. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_book_task_center_dialy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTaskCenterDialyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_task_icon;
      SimpleDraweeView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_do;
      TextView tvTaskDo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDo == null) {
        break missingId;
      }

      id = R.id.tv_task_intro;
      TextView tvTaskIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_sign;
      TextView tvTaskSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSign == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBookTaskCenterDialyBinding((ConstraintLayout) rootView, ivTaskIcon, tvTaskDo,
          tvTaskIntro, tvTaskName, tvTaskProgress, tvTaskSign);
    }
    // Example: with tv_task_name absent, the first three lookups pass and id is left as
    // R.id.tv_task_name, so the message ends in that id's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
