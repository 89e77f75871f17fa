/*
 * Gives typed access to the search rank layout: a ConstraintLayout root holding a RecyclerView and
 * a title TextView. Inflation and direct binding meet in bind, which checks ry_rank before
 * tv_title and throws a NullPointerException naming the first one absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutSearchRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryRank;

  @NonNull
  public final TextView tvTitle;

  private LayoutSearchRankBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ryRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ryRank = ryRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRankBinding bind(@NonNull View rootView) {
    int id;
    // If ry_rank is missing, id keeps R.id.ry_rank and the break skips the tv_title lookup, so
    // only the first absent view is reported.
    missingId: {
      id = R.id.ry_rank;
      RecyclerView ryRank = ViewBindings.findChildViewById(rootView, id);
      if (ryRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException.
      return new LayoutSearchRankBinding((ConstraintLayout) rootView, ryRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
