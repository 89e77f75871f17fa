/*
 * Binds the item_book_rank_top3 layout: it inflates or accepts the layout's root, finds a drawee
 * head image and a rank image under it, and keeps all three as typed fields. Lookup happens once
 * in bind, so the fields stay fixed for the life of the binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookRankTop3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivRank;

  /**
   * Private, so instances come only from bind, after both children were found.
   */
  private ItemBookRankTop3Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_rank_top3, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookRankTop3Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.iv_head;
      // findChildViewById searches the views below rootView, not rootView itself.
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a RelativeLayout.
      return new ItemBookRankTop3Binding((RelativeLayout) rootView, ivHead, ivRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
