/*
 * Holds the views of item_ranking_overview: a ConstraintLayout root, the image ivRank and the text
 * tvContent. Callers either inflate the layout here or hand an already inflated view to bind; both
 * paths end in bind, which returns a holder only when both children exist and otherwise throws
 * with the name of the first missing ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRankingOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivRank;

  @NonNull
  public final TextView tvContent;

  private ItemRankingOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivRank, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added to it afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      SimpleDraweeView ivRank = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_rank);
      if (ivRank == null) {
        id = R.ViewIds.iv_rank;
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_content);
      if (tvContent == null) {
        id = R.ViewIds.tv_content;
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException after both lookups have passed.
      return new ItemRankingOverviewBinding((ConstraintLayout) rootView, ivRank, tvContent);
    }
    // getResourceName turns the stored int into a readable name for the exception message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
