/*
 * Wraps the item_channel_naivation layout, whose root is a FlexboxLayout containing two
 * LinearLayouts, rl_free and rl_ranking. inflate builds the tree and delegates to bind. bind finds
 * both children and returns a holder, or throws naming the first one it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemChannelNaivationBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final LinearLayout rlFree;

  @NonNull
  public final LinearLayout rlRanking;

  private ItemChannelNaivationBinding(@NonNull FlexboxLayout rootView,
      @NonNull LinearLayout rlFree, @NonNull LinearLayout rlRanking) {
    this.rootView = rootView;
    this.rlFree = rlFree;
    this.rlRanking = rlRanking;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNaivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNaivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the FlexboxLayout itself, which
    // bind needs for its cast. Attaching is then done by addView when requested.
    View root = inflater.inflate(R.layout.item_channel_naivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNaivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout rlFree = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_free);
      if (rlFree == null) {
        id = R.ViewIds.rl_free;
        break missingId;
      }
      // Only reached when rl_free was found, so if both are absent the message names rl_free
      // alone.
      LinearLayout rlRanking = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_ranking);
      if (rlRanking == null) {
        id = R.ViewIds.rl_ranking;
        break missingId;
      }
      // Casting the root to FlexboxLayout means bind accepts only views whose root has that type.
      return new ItemChannelNaivationBinding((FlexboxLayout) rootView, rlFree, rlRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
