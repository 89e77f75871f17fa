/*
 * Binds the view_read_recomend layout to typed references. inflate builds the tree from that
 * layout and passes it to bind, which finds six TextViews by ID, tv_click1 to tv_click3 and then
 * tv_recomend1 to tv_recomend3, and hands them with the root to the private constructor. Each
 * reference is stored in a final field, and bind throws instead of returning if any of the six is
 * absent.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ViewReadRecomendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClick1;

  @NonNull
  public final TextView tvClick2;

  @NonNull
  public final TextView tvClick3;

  @NonNull
  public final TextView tvRecomend1;

  @NonNull
  public final TextView tvRecomend2;

  @NonNull
  public final TextView tvRecomend3;

  private ViewReadRecomendBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClick1,
      @NonNull TextView tvClick2, @NonNull TextView tvClick3, @NonNull TextView tvRecomend1,
      @NonNull TextView tvRecomend2, @NonNull TextView tvRecomend3) {
    this.rootView = rootView;
    this.tvClick1 = tvClick1;
    this.tvClick2 = tvClick2;
    this.tvClick3 = tvClick3;
    this.tvRecomend1 = tvRecomend1;
    this.tvRecomend2 = tvRecomend2;
    this.tvRecomend3 = tvRecomend3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent; the
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_read_recomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadRecomendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the lookup that failed: if tv_recomend2 is missing, the first four
    // views resolve and the message names tv_recomend2.
    missingId: {
      id = R.ViewIds.tv_click1;
      TextView tvClick1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClick1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_click2;
      TextView tvClick2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClick2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_click3;
      TextView tvClick3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClick3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recomend1;
      TextView tvRecomend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recomend2;
      TextView tvRecomend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recomend3;
      TextView tvRecomend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all six lookups succeeded.
      return new ViewReadRecomendBinding((RelativeLayout) rootView, tvClick1, tvClick2, tvClick3,
          tvRecomend1, tvRecomend2, tvRecomend3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
