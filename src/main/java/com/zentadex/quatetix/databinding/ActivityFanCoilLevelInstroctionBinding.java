/*
 * Binds the activity_fan_coil_level_instroction layout. inflate produces the view tree; bind then
 * finds eight children by ID, four ImageViews and then four TextViews in alphabetical ID order,
 * casts the root to LinearLayout and only then creates the binding through the private
 * constructor. If a child is missing, bind throws NullPointerException naming the first absent ID.
 * getRoot and the rootView field return the same root.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

/**
 * A view binding for layout activity_fan_coil_level_instroction
 */
public final class ActivityFanCoilLevelInstroctionBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the same LinearLayout here and in rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Root view
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGrowth;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivOverdueLevel;

  @NonNull
  public final ImageView ivRaise;

  @NonNull
  public final TextView tvGrowthLabel;

  @NonNull
  public final TextView tvMyGrowthValue;

  @NonNull
  public final TextView tvRaise;

  @NonNull
  public final TextView tvRaiseLabel;

  /**
   * Four ImageView parameters, the root, then four TextView parameters. Within each group the
   * types are identical, so swapped arguments still compile but point the fields at the wrong
   * views.
   */
  private ActivityFanCoilLevelInstroctionBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivGrowth, @NonNull ImageView ivLevel, @NonNull ImageView ivOverdueLevel,
      @NonNull ImageView ivRaise, @NonNull LinearLayout rootView, @NonNull TextView tvGrowthLabel,
      @NonNull TextView tvMyGrowthValue, @NonNull TextView tvRaise,
      @NonNull TextView tvRaiseLabel) {
    this.rootView_ = rootView_;
    this.ivGrowth = ivGrowth;
    this.ivLevel = ivLevel;
    this.ivOverdueLevel = ivOverdueLevel;
    this.ivRaise = ivRaise;
    this.rootView = rootView;
    this.tvGrowthLabel = tvGrowthLabel;
    this.tvMyGrowthValue = tvMyGrowthValue;
    this.tvRaise = tvRaise;
    this.tvRaiseLabel = tvRaiseLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFanCoilLevelInstroctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are left unapplied and the result is attached
    // nowhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanCoilLevelInstroctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's root rather than
    // parent, as bind requires.
    View root = inflater.inflate(R.layout.activity_fan_coil_level_instroction, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanCoilLevelInstroctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each break skips the return at the end of this block and falls through to the throw.
    missingId: {
      // Example: if iv_growth is found but iv_level is missing, the second check breaks with id
      // set to R.ViewIds.iv_level, and the remaining six lookups are skipped.
      id = R.ViewIds.iv_growth;
      ImageView ivGrowth = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowth == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_overdue_level;
      ImageView ivOverdueLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdueLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_raise;
      ImageView ivRaise = ViewBindings.findChildViewById(rootView, id);
      if (ivRaise == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.ViewIds.tv_growth_label;
      TextView tvGrowthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_growth_value;
      TextView tvMyGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGrowthValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_raise;
      TextView tvRaise = ViewBindings.findChildViewById(rootView, id);
      if (tvRaise == null) {
        break missingId;
      }

      id = R.ViewIds.tv_raise_label;
      TextView tvRaiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseLabel == null) {
        break missingId;
      }

      // Casting rootView again for rootView_ and passing rootView2 for rootView leaves both fields
      // on the same instance.
      return new ActivityFanCoilLevelInstroctionBinding((LinearLayout) rootView, ivGrowth, ivLevel,
          ivOverdueLevel, ivRaise, rootView2, tvGrowthLabel, tvMyGrowthValue, tvRaise, tvRaiseLabel);
    }
    // Reached only after a break; getResourceName turns the failed numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
