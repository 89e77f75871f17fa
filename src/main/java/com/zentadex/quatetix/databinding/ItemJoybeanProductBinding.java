/*
 * Binds the item_joybean_product layout, rooted in a FrameLayout, to one SimpleDraweeView and
 * seven TextView fields. Callers get an instance through inflate, which inflates the layout,
 * attaches it to the parent only on request and then calls bind, or by calling bind directly on an
 * existing tree. bind resolves the eight children in a fixed order and throws on the first missing
 * one, so every field of a returned instance refers to a view found under the root. getRoot
 * returns that FrameLayout root.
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

public final class ItemJoybeanProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
   * passed view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGiftHead;

  @NonNull
  public final TextView tvGiftBean;

  @NonNull
  public final TextView tvGiftChange;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftRemain;

  @NonNull
  public final TextView tvGiftTime;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvVipOnly;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemJoybeanProductBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivGiftHead, @NonNull TextView tvGiftBean,
      @NonNull TextView tvGiftChange, @NonNull TextView tvGiftName, @NonNull TextView tvGiftRemain,
      @NonNull TextView tvGiftTime, @NonNull TextView tvGiftTips, @NonNull TextView tvVipOnly) {
    this.rootView = rootView;
    this.ivGiftHead = ivGiftHead;
    this.tvGiftBean = tvGiftBean;
    this.tvGiftChange = tvGiftChange;
    this.tvGiftName = tvGiftName;
    this.tvGiftRemain = tvGiftRemain;
    this.tvGiftTime = tvGiftTime;
    this.tvGiftTips = tvGiftTips;
    this.tvVipOnly = tvVipOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoybeanProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoybeanProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand means a true attachToParent paired
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_joybean_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoybeanProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups go iv_gift_head, then the seven text views from tv_gift_bean to tv_vip_only. id is
    // reassigned before each, so if only tv_gift_remain is absent, the first four succeed and the
    // error names tv_gift_remain.
    missingId: {
      id = R.ViewIds.iv_gift_head;
      SimpleDraweeView ivGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_bean;
      // The type comes from the generic return of findChildViewById, so a non-TextView with this
      // id throws ClassCastException instead of breaking out.
      TextView tvGiftBean = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBean == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_change;
      TextView tvGiftChange = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftChange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_remain;
      TextView tvGiftRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRemain == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_time;
      TextView tvGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_only;
      TextView tvVipOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOnly == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight children were found, so a root that is
      // not a FrameLayout fails with ClassCastException at this point.
      return new ItemJoybeanProductBinding((FrameLayout) rootView, ivGiftHead, tvGiftBean,
          tvGiftChange, tvGiftName, tvGiftRemain, tvGiftTime, tvGiftTips, tvVipOnly);
    }
    // Reached only when a lookup returned null; the failing id is turned into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
