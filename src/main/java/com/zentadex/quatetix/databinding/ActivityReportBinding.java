/*
 * Gives typed access to the views of the activity_report layout: a RadioGroup, a RadioButton, an
 * EditText and three TextViews. inflate builds the tree and passes its root to bind, which checks
 * each required ID in turn before calling the private constructor. Any missing ID ends the block
 * and throws with that ID's resource name. The root LinearLayout is stored in both rootView_ and
 * rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etReasonOther;

  /**
   * Found by its own ID from the root, not from rgReason, so bind does not check that the button
   * sits inside the group.
   */
  @NonNull
  public final RadioButton rbReasonOther;

  @NonNull
  public final RadioGroup rgReason;

  /**
   * Same object as rootView_; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  private ActivityReportBinding(@NonNull LinearLayout rootView_, @NonNull EditText etReasonOther,
      @NonNull RadioButton rbReasonOther, @NonNull RadioGroup rgReason,
      @NonNull LinearLayout rootView, @NonNull TextView tvPrompt, @NonNull TextView tvReport,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.etReasonOther = etReasonOther;
    this.rbReasonOther = rbReasonOther;
    this.rgReason = rgReason;
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view for bind; the parent only
    // supplies layout params unless attachToParent adds the root, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup so that after a break it names the failed view, e.g. with
    // rg_reason absent, the first two lookups succeed and the message names rg_reason.
    missingId: {
      id = R.ViewIds.et_reason_other;
      EditText etReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (etReasonOther == null) {
        break missingId;
      }

      id = R.ViewIds.rb_reason_other;
      RadioButton rbReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonOther == null) {
        break missingId;
      }

      id = R.ViewIds.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before tv_prompt is
      // checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, etReasonOther, rbReasonOther,
          rgReason, rootView1, tvPrompt, tvReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
