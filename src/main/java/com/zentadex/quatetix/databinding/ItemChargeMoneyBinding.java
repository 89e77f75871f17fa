/*
 * Binds the charge-money item layout, a RelativeLayout root with a money TextView and a nested
 * RelativeLayout, into one object whose fields reach those views directly. inflate builds the view
 * tree and hands it to bind. bind looks up each required child in turn and either returns the
 * binding or throws, naming the first view it could not find.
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

public final class ItemChargeMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTxtMoney;

  @NonNull
  public final RelativeLayout rlItemBg;

  private ItemChargeMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTxtMoney, @NonNull RelativeLayout rlItemBg) {
    this.rootView = rootView;
    this.itemTxtMoney = itemTxtMoney;
    this.rlItemBg = rlItemBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeMoneyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.ViewIds.item_txt_money;
      TextView itemTxtMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtMoney == null) {
        break missingId;
      }

      // Ids are checked in field order, so if both views are absent the error names
      // item_txt_money, not rl_item_bg.
      id = R.ViewIds.rl_item_bg;
      RelativeLayout rlItemBg = ViewBindings.findChildViewById(rootView, id);
      if (rlItemBg == null) {
        break missingId;
      }

      return new ItemChargeMoneyBinding((RelativeLayout) rootView, itemTxtMoney, rlItemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
