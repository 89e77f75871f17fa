/*
 * Wraps an inflated item_member layout, giving callers its root FrameLayout and five TextViews as
 * fields. The inflate overloads inflate the layout and hand it to bind, which finds each TextView
 * by ID and builds the binding only if none is missing; otherwise it throws with that view's
 * resource name. Because the constructor is private, bind is the single path to an instance.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

/**
 * A view binding for layout 'item_member.xml'.
 */
public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMembername;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemMemberBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvInfo, @NonNull TextView tvMembername, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvInfo = tvInfo;
    this.tvMembername = tvMembername;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation only borrows the parent's layout params; the optional attach
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Checks run in this fixed order and stop at the first gap, so with tv_info and tv_price both
    // missing the error cites tv_info alone.
    missingId: {
      id = R.ViewIds.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_membername;
      TextView tvMembername = ViewBindings.findChildViewById(rootView, id);
      if (tvMembername == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The five TextView arguments share a type, so their order must match the constructor's
      // parameters; a swap would still compile but bind the wrong views.
      return new ItemMemberBinding((FrameLayout) rootView, tvBuy, tvInfo, tvMembername,
          tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
