/*
 * Holds the item_book_reward layout's RelativeLayout root together with a drawee product image, an
 * inner RelativeLayout and name and price text views. Whether it starts from a LayoutInflater or
 * an existing view, construction passes through bind, which resolves the four children in order
 * and throws if any is absent, so the public fields are set once and never null.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProduct;

  /**
   * Looked up by ID under the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemBookRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivProduct, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_reward, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookRewardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.iv_product;
      SimpleDraweeView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // Order matters only for the error: if ivProduct is also absent, that ID is reported, not
      // this one.
      id = R.ViewIds.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null.
      return new ItemBookRewardBinding((RelativeLayout) rootView, ivProduct, rlRoot, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
