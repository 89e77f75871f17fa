/*
 * Gives typed access to the child views of the activity_daily_sign layout, including a ScrollView,
 * an ExpandCalendarView, a FrameLayout and a SpinKitView. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks each required id in turn, casts the root to LinearLayout,
 * and returns a binding only when all lookups succeed. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.component.signcanlendar.ExpandCalendarView;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityDailySignBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ExpandCalendarView ecvDailySignView;

  @NonNull
  public final FrameLayout fragmentTaskContainer;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDecorateLabel;

  private ActivityDailySignBinding(@NonNull LinearLayout rootView_,
      @NonNull ScrollView contentView, @NonNull ExpandCalendarView ecvDailySignView,
      @NonNull FrameLayout fragmentTaskContainer, @NonNull LinearLayout rootView,
      @NonNull SpinKitView spinKit, @NonNull TextView tvDecorateLabel) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.ecvDailySignView = ecvDailySignView;
    this.fragmentTaskContainer = fragmentTaskContainer;
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvDecorateLabel = tvDecorateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Equivalent to inflate with a null parent and no attachment.
   */
  @NonNull
  public static ActivityDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done explicitly below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is contentView, ecv_daily_sign_view, fragment_task_container, spin_kit,
   * tv_decorate_label. If spin_kit and contentView are both absent, the error names contentView,
   * since it is checked first.
   */
  @NonNull
  public static ActivityDailySignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.ecv_daily_sign_view;
      ExpandCalendarView ecvDailySignView = ViewBindings.findChildViewById(rootView, id);
      if (ecvDailySignView == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_task_container;
      FrameLayout fragmentTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaskContainer == null) {
        break missingId;
      }

      // The cast sits after the first three lookups, so a non-LinearLayout root fails with
      // ClassCastException only once those views are found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_decorate_label;
      TextView tvDecorateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorateLabel == null) {
        break missingId;
      }

      return new ActivityDailySignBinding((LinearLayout) rootView, contentView, ecvDailySignView,
          fragmentTaskContainer, rootView1, spinKit, tvDecorateLabel);
    }
    // id still holds the lookup that failed, so getResourceName gives its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
