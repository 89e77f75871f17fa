/*
 * Binds the remove-ad popup layout, whose root is a LinearLayout holding two required TextViews.
 * inflate builds R.layout.read_layout_remove_ad_popwindow and defers to bind. bind looks up
 * open_member and then tv_watch_reward_video, and reports the first one missing by its resource
 * name in a NullPointerException.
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

public final class ReadLayoutRemoveAdPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openMember;

  @NonNull
  public final TextView tvWatchRewardVideo;

  /**
   * Private; bind calls it only after both lookups have succeeded, so neither field is null.
   */
  private ReadLayoutRemoveAdPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openMember, @NonNull TextView tvWatchRewardVideo) {
    this.rootView = rootView;
    this.openMember = openMember;
    this.tvWatchRewardVideo = tvWatchRewardVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLayoutRemoveAdPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLayoutRemoveAdPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_layout_remove_ad_popwindow, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLayoutRemoveAdPopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.open_member;
      TextView openMember = ViewBindings.findChildViewById(rootView, id);
      if (openMember == null) {
        break missingId;
      }

      // Checked second, so if both ids are missing, the message names open_member.
      id = R.ViewIds.tv_watch_reward_video;
      TextView tvWatchRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardVideo == null) {
        break missingId;
      }

      // Unlike the two ad layouts, this root is cast to LinearLayout, so bind throws
      // ClassCastException if it is given a ConstraintLayout root.
      return new ReadLayoutRemoveAdPopwindowBinding((LinearLayout) rootView, openMember,
          tvWatchRewardVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
