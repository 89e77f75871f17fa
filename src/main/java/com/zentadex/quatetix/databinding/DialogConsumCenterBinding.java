/*
 * Binds the dialog_consum_center layout: a RelativeLayout root with ten required children, two
 * LinearLayouts, four RelativeLayouts and four TextViews, each kept in a public final field.
 * Inflating and binding an existing root both end in bind, which checks the IDs one after another
 * and constructs the instance only when none is missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogConsumCenterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTorecharge;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlDialogBg;

  @NonNull
  public final RelativeLayout rlQqpay;

  @NonNull
  public final RelativeLayout rlWxpay;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvKubi;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller, after every lookup has returned a non-null view.
   */
  private DialogConsumCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTorecharge,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlDialogBg,
      @NonNull RelativeLayout rlQqpay, @NonNull RelativeLayout rlWxpay, @NonNull TextView tvCharge,
      @NonNull TextView tvKubi, @NonNull TextView tvMoney, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llTorecharge = llTorecharge;
    this.rlAlipay = rlAlipay;
    this.rlDialogBg = rlDialogBg;
    this.rlQqpay = rlQqpay;
    this.rlWxpay = rlWxpay;
    this.tvCharge = tvCharge;
    this.tvKubi = tvKubi;
    this.tvMoney = tvMoney;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for LayoutParams, with attaching left to the addView
    // below; a true attachToParent therefore needs a non-null parent, and bind runs after the view
    // has been added.
    View root = inflater.inflate(R.layout.dialog_consum_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Order matters for error reporting: the ten lookups go from ll_container to tv_type and stop
    // at the first miss, so a layout missing rl_qqpay and tv_money reports rl_qqpay and never
    // looks up tv_money.
    missingId: {
      id = R.ViewIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ll_torecharge;
      LinearLayout llTorecharge = ViewBindings.findChildViewById(rootView, id);
      if (llTorecharge == null) {
        break missingId;
      }

      id = R.ViewIds.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.ViewIds.rl_dialog_bg;
      RelativeLayout rlDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBg == null) {
        break missingId;
      }

      id = R.ViewIds.rl_qqpay;
      RelativeLayout rlQqpay = ViewBindings.findChildViewById(rootView, id);
      if (rlQqpay == null) {
        break missingId;
      }

      id = R.ViewIds.rl_wxpay;
      RelativeLayout rlWxpay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxpay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_kubi;
      TextView tvKubi = ViewBindings.findChildViewById(rootView, id);
      if (tvKubi == null) {
        break missingId;
      }

      id = R.ViewIds.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Any root type other than RelativeLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new DialogConsumCenterBinding((RelativeLayout) rootView, llContainer, llTorecharge,
          rlAlipay, rlDialogBg, rlQqpay, rlWxpay, tvCharge, tvKubi, tvMoney, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the resource name of the failed id, so in the case above the message ends with
    // the full name of rl_qqpay; no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
