/*
 * Inflates the item_book_live_top layout, or wraps a view already inflated from it, and hands back
 * typed references to its root, its drawee cover image and its content text. Both inflate
 * overloads end in bind, which looks up each child by ID once and builds the binding only when
 * every child is found, so callers reach the views without further lookups.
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

public final class ItemBookLiveTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvContent;

  private ItemBookLiveTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the parent supply layout params while inflate still returns
    // the item's own root, not the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_book_live_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLiveTopBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id naming the view that
      // failed: with iv_cover present and tv_content absent, id ends as tv_content.
      id = R.ViewIds.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBookLiveTopBinding((ConstraintLayout) rootView, ivCover, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
