/*
 * Exposes the charge-record item layout, rooted in a FrameLayout, as an image view, a money text,
 * a name text and a time text held in final fields. bind resolves the four children in a fixed
 * order inside a labeled block. Each step stores the id it is about to look up, so a break out of
 * the block leaves that id for the error message. Both inflate overloads end in bind.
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

public final class ItemChargeRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView itemImgType;

  @NonNull
  public final TextView itemTxtMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemChargeRecordBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView itemImgType, @NonNull TextView itemTxtMoney,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemImgType = itemImgType;
    this.itemTxtMoney = itemTxtMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // while leaving the add to the code below.
    View root = inflater.inflate(R.layout.item_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.ViewIds.item_img_type;
      SimpleDraweeView itemImgType = ViewBindings.findChildViewById(rootView, id);
      if (itemImgType == null) {
        break missingId;
      }

      id = R.ViewIds.item_txt_money;
      TextView itemTxtMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. The root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ItemChargeRecordBinding((FrameLayout) rootView, itemImgType, itemTxtMoney, tvName,
          tvTime);
    }
    // Reached only after a break, so id holds the lookup that failed. For example, it is tv_time
    // when the first three views exist but the fourth does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
