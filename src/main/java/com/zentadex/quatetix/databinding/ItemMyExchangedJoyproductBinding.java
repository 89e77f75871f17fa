/*
 * Exposes the views of the exchanged-product list item, rooted at a FrameLayout, as typed fields:
 * a SimpleDraweeView and three TextViews. inflate creates the tree from
 * item_my_exchanged_joyproduct, and bind resolves the children in a fixed order, stopping at the
 * first one that is absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyExchangedJoyproductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGiftHead;

  @NonNull
  public final TextView tvGiftCheck;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftTime;

  private ItemMyExchangedJoyproductBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivGiftHead, @NonNull TextView tvGiftCheck,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftTime) {
    this.rootView = rootView;
    this.ivGiftHead = ivGiftHead;
    this.tvGiftCheck = tvGiftCheck;
    this.tvGiftName = tvGiftName;
    this.tvGiftTime = tvGiftTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyExchangedJoyproductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no container yet; it never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExchangedJoyproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root pointing at the inflated item; if the inflater did the
    // attaching, the call would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_my_exchanged_joyproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyExchangedJoyproductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in declaration order, and a null result breaks to the throw with id
    // naming that view, so one message reports only one missing id even when several are absent.
    missingId: {
      id = R.ViewIds.iv_gift_head;
      SimpleDraweeView ivGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_check;
      TextView tvGiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCheck == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_time;
      TextView tvGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTime == null) {
        break missingId;
      }

      return new ItemMyExchangedJoyproductBinding((FrameLayout) rootView, ivGiftHead, tvGiftCheck,
          tvGiftName, tvGiftTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
