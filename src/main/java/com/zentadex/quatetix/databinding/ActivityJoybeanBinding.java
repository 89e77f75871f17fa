/*
 * Gives typed access to the activity_joybean layout, a LinearLayout root with two TextViews,
 * tvBean and tvHowget. inflate creates the views and calls bind. bind casts the root, checks
 * tv_bean and then tv_howget, and throws a NullPointerException naming the first missing id. If
 * both are found, it returns a binding whose fields are all final.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityJoybeanBinding implements ViewBinding {
  /**
   * Same instance as the public rootView field, because bind passes one root to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvHowget;

  private ActivityJoybeanBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TextView tvBean, @NonNull TextView tvHowget) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvBean = tvBean;
    this.tvHowget = tvHowget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityJoybeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoybeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root reaches bind. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_joybean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoybeanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing TextView is reported.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_bean;
      TextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      // Checked only after tv_bean is found, so when both views are missing the message names
      // tv_bean.
      id = R.ViewIds.tv_howget;
      TextView tvHowget = ViewBindings.findChildViewById(rootView, id);
      if (tvHowget == null) {
        break missingId;
      }

      return new ActivityJoybeanBinding(rootView_, rootView_, tvBean, tvHowget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
