/*
 * Binds the activity_ranking_emg layout: a LinearLayout root with a calendar image and two text
 * views for month and year. bind looks up iv_calendar, casts the root, then looks up the two text
 * views. It throws with the first id it cannot find.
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

public final class ActivityRankingEmgBinding implements ViewBinding {
  /**
   * Read by getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmgMonth;

  @NonNull
  public final TextView tvEmgYear;

  private ActivityRankingEmgBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout rootView, @NonNull TextView tvEmgMonth, @NonNull TextView tvEmgYear) {
    this.rootView_ = rootView_;
    this.ivCalendar = ivCalendar;
    this.rootView = rootView;
    this.tvEmgMonth = tvEmgMonth;
    this.tvEmgYear = tvEmgYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRankingEmgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingEmgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind. parent, if given, supplies layout
    // params and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking_emg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingEmgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing iv_calendar is reported before a wrong root
      // type, while a wrong root type is reported before a missing text view.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_emg_month;
      TextView tvEmgMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgMonth == null) {
        break missingId;
      }

      id = R.id.tv_emg_year;
      TextView tvEmgYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEmgYear == null) {
        break missingId;
      }

      return new ActivityRankingEmgBinding(rootView1, ivCalendar, rootView1, tvEmgMonth, tvEmgYear);
    }
    // id holds the last id assigned before the break, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
