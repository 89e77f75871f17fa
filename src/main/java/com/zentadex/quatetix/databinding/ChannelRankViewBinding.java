/*
 * Binds the channel_rank_view layout: a SlidingTabLayout and a MaxHeightViewPager under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, and bind can also wrap a
 * tree built elsewhere. bind finds tab, then vp, and returns the holder, or throws naming the
 * first of the two it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.widget.MaxHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ChannelRankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final MaxHeightViewPager vp;

  private ChannelRankViewBinding(@NonNull ConstraintLayout rootView, @NonNull SlidingTabLayout tab,
      @NonNull MaxHeightViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRankViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = ViewIds.tab;
      // The result is assigned to SlidingTabLayout, so a view of another type under this id throws
      // ClassCastException instead of taking the missing-view path.
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = ViewIds.vp;
      // Reached only after tab was found; a miss here leaves id as vp.
      MaxHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ChannelRankViewBinding((ConstraintLayout) rootView, tab, vp);
    }
    // The message names the missing id as a resource name, e.g. the vp entry when the tab was
    // found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
