/*
 * Holds the dialog_daily_sign_retroactive layout's FrameLayout root and five children, among them
 * a SpinKitView from the spinkit library and a RelativeLayout, as typed fields. The inflate
 * overloads create the view tree and hand it to bind, which resolves each child by ID in
 * declaration order. bind constructs the holder only when all five exist. Any absent child aborts
 * construction with a NullPointerException naming that child's resource, so a returned instance
 * never has a null field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogDailySignRetroactiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlDailySignRetroactiveFree;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDailySignRetroactiveBuy;

  @NonNull
  public final TextView tvDailySignRetroactiveDescription;

  @NonNull
  public final TextView tvDailySignRetroactiveTitle;

  private DialogDailySignRetroactiveBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlDailySignRetroactiveFree, @NonNull SpinKitView spinKit,
      @NonNull TextView tvDailySignRetroactiveBuy,
      @NonNull TextView tvDailySignRetroactiveDescription,
      @NonNull TextView tvDailySignRetroactiveTitle) {
    this.rootView = rootView;
    this.rlDailySignRetroactiveFree = rlDailySignRetroactiveFree;
    this.spinKit = spinKit;
    this.tvDailySignRetroactiveBuy = tvDailySignRetroactiveBuy;
    this.tvDailySignRetroactiveDescription = tvDailySignRetroactiveDescription;
    this.tvDailySignRetroactiveTitle = tvDailySignRetroactiveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater creates no LayoutParams for the root and nothing is
   * attached; the caller must add the view somewhere itself.
   */
  @NonNull
  public static DialogDailySignRetroactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static DialogDailySignRetroactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_sign_retroactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignRetroactiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    // The labeled block lets each failed lookup break out with id still set to the ID that was not
    // found, keeping one shared error path after the block.
    missingId: {
      id = R.ViewIds.rl_daily_sign_retroactive_free;
      RelativeLayout rlDailySignRetroactiveFree = ViewBindings.findChildViewById(rootView, id);
      if (rlDailySignRetroactiveFree == null) {
        break missingId;
      }

      id = R.ViewIds.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_retroactive_buy;
      TextView tvDailySignRetroactiveBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignRetroactiveBuy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_retroactive_description;
      TextView tvDailySignRetroactiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignRetroactiveDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sign_retroactive_title;
      TextView tvDailySignRetroactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignRetroactiveTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error if the root of the layout
      // is a type other than FrameLayout.
      return new DialogDailySignRetroactiveBinding((FrameLayout) rootView,
          rlDailySignRetroactiveFree, spinKit, tvDailySignRetroactiveBuy,
          tvDailySignRetroactiveDescription, tvDailySignRetroactiveTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message shows,
    // for example, the spin_kit entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
