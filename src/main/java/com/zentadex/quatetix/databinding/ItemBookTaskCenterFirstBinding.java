/*
 * Wraps the item_book_task_center_first layout with typed access to its icon and three TextViews.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on a view inflated elsewhere. bind checks the four children in order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * four fields set.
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

public final class ItemBookTaskCenterFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTaskIcon;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskProgress;

  private ItemBookTaskCenterFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivTaskIcon, @NonNull TextView tvTaskIntro,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskProgress) {
    this.rootView = rootView;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskName = tvTaskName;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTaskCenterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTaskCenterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the root rather than parent. addView then attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_task_center_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTaskCenterFirstBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, leaving id at
    // the value of the lookup that failed.
    missingId: {
      id = R.id.iv_task_icon;
      SimpleDraweeView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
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

      return new ItemBookTaskCenterFirstBinding((ConstraintLayout) rootView, ivTaskIcon,
          tvTaskIntro, tvTaskName, tvTaskProgress);
    }
    // Example: if iv_task_icon and tv_task_intro are found but tv_task_name is missing, the
    // message names tv_task_name, and tv_task_progress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
