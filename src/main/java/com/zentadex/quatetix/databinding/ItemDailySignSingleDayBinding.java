/*
 * Inflates and binds a single-day cell of a daily sign view, made of an icon and a title under a
 * RelativeLayout root. inflate creates the cell, optionally attaches it and then calls bind. bind
 * finds both children in order and returns a binding only when both exist, otherwise it throws
 * with the missing view's resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemDailySignSingleDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the layout id spelling "sigle" as it stands, so renaming the id in the layout
   * also renames these fields.
   */
  @NonNull
  public final ImageView ivDailySignSigleDayIcon;

  @NonNull
  public final TextView tvDailySignSigleDayTitle;

  private ItemDailySignSingleDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDailySignSigleDayIcon,
      @NonNull TextView tvDailySignSigleDayTitle) {
    this.rootView = rootView;
    this.ivDailySignSigleDayIcon = ivDailySignSigleDayIcon;
    this.tvDailySignSigleDayTitle = tvDailySignSigleDayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignSingleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignSingleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent gives the cell layout params from that parent without attaching
    // it. The explicit addView below does the attach, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_sign_single_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignSingleDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The icon is checked before the title, so when both are absent the message names the icon id.
    missingId: {
      id = R.ViewIds.iv_daily_sign_sigle_day_icon;
      ImageView ivDailySignSigleDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignSigleDayIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_sigle_day_title;
      TextView tvDailySignSigleDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignSigleDayTitle == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a missing child is reported before a root of
      // another type fails with ClassCastException.
      return new ItemDailySignSingleDayBinding((RelativeLayout) rootView, ivDailySignSigleDayIcon,
          tvDailySignSigleDayTitle);
    }
    // Only a break leads here; id then holds the one lookup that returned null, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
