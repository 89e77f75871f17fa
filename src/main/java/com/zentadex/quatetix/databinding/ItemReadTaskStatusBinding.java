/*
 * Wraps the item_read_task_status layout, whose ConstraintLayout root holds three required
 * children kept in final fields. inflate builds the tree and passes it to bind, which finds each
 * child by ID in order and returns a binding or throws NullPointerException naming the first
 * absent ID.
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

public final class ItemReadTaskStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReadTime;

  @NonNull
  public final TextView tvRewardNum;

  /**
   * Declared as a plain View, so only View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View tvRewardStatus;

  private ItemReadTaskStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReadTime, @NonNull TextView tvRewardNum, @NonNull View tvRewardStatus) {
    this.rootView = rootView;
    this.tvReadTime = tvReadTime;
    this.tvRewardNum = tvRewardNum;
    this.tvRewardStatus = tvRewardStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params even though attach is false here;
    // the addView below does the attaching and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_read_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadTaskStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      id = R.ViewIds.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reward_status;
      View tvRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemReadTaskStatusBinding((ConstraintLayout) rootView, tvReadTime, tvRewardNum,
          tvRewardStatus);
    }
    // getResourceName maps the id of the failed lookup back to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
