/*
 * Binds item_ranking_simple, a LinearLayout holding ivRank as a WrapContentDraweeView and the text
 * tvName, to a typed holder. inflate produces the view tree and bind checks both children before
 * building the holder, throwing with the first missing ID otherwise.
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
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public final class ItemRankingSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivRank;

  @NonNull
  public final TextView tvName;

  private ItemRankingSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView ivRank, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back unattached and its root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivRank must be a WrapContentDraweeView or subclass; a plain image view with this ID passes
      // the null check but fails this assignment with ClassCastException.
      WrapContentDraweeView ivRank = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_rank);
      if (ivRank == null) {
        id = R.ViewIds.iv_rank;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        id = R.ViewIds.tv_name;
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor never receives a null view.
      return new ItemRankingSimpleBinding((LinearLayout) rootView, ivRank, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
