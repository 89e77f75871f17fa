/*
 * Binds the layout_book_recommend layout to typed fields: a recommendation grid, a tip image and
 * three text views. The static inflate overloads create the view tree, and the shorter one
 * defaults to no parent and no attachment. Both then delegate to bind, which resolves children one
 * id at a time. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;

public final class LayoutBookRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoHeightGridView gvRecommend;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvTicket;

  private LayoutBookRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightGridView gvRecommend, @NonNull ImageView ivTip,
      @NonNull TextView tvExchange, @NonNull TextView tvPresent, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.gvRecommend = gvRecommend;
    this.ivTip = ivTip;
    this.tvExchange = tvExchange;
    this.tvPresent = tvPresent;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still shapes the root's layout params, and
    // attachment is left to addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_book_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left unchanged on a break, so the code after the block
    // knows which view was missing.
    missingId: {
      id = R.ViewIds.gv_recommend;
      AutoHeightGridView gvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // For example, if gv_recommend and iv_tip are found but tv_exchange is not, execution jumps
      // past the return and the message names tv_exchange. The two views already found are then
      // dropped.
      id = R.ViewIds.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // Every field is non-null by this point. The root is stored both as rootView and through
      // getRoot().
      return new LayoutBookRecommendBinding((RelativeLayout) rootView, gvRecommend, ivTip,
          tvExchange, tvPresent, tvTicket);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
