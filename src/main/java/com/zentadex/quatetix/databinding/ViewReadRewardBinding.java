/*
 * Binds the view_read_reward layout to typed references. inflate builds the tree from that layout,
 * bind looks up the button btn_reward and then the image iv_reward_bg, and the private constructor
 * stores both with the RelativeLayout root in final fields. bind throws NullPointerException
 * naming the first of the two IDs it cannot find, so callers never get a partial binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ViewReadRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final ImageView ivRewardBg;

  private ViewReadRewardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReward,
       @NonNull ImageView ivRewardBg) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.ivRewardBg = ivRewardBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value; addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_read_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.btn_reward;
      Button btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.ViewIds.iv_reward_bg;
      ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast needs the root to be a RelativeLayout.
      return new ViewReadRewardBinding((RelativeLayout) rootView, btnReward, ivRewardBg);
    }
    // id still holds the ID that failed, for example iv_reward_bg when the button exists but the
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
