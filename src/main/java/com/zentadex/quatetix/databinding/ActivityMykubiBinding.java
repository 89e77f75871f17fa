/*
 * Binds the views of the activity_mykubi layout to typed fields so callers need no repeated
 * lookups. Callers either use an inflate method, which creates the layout root and passes it to
 * bind, or give an already inflated tree straight to bind. bind checks one image view, five
 * relative layouts and three text views in a fixed order. It builds the object only when all nine
 * are present, and otherwise throws with the first absent id. The root must be a LinearLayout and
 * is held twice: privately for getRoot and publicly as rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityMykubiBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same LinearLayout object as the public rootView field, because
   * bind passes the one cast root into both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBacklable;

  @NonNull
  public final RelativeLayout rlChargerecord;

  @NonNull
  public final RelativeLayout rlGuardrecord;

  @NonNull
  public final RelativeLayout rlJfrecord;

  @NonNull
  public final RelativeLayout rlPayrecord;

  @NonNull
  public final RelativeLayout rlSubscribe;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvKubiLabel;

  @NonNull
  public final TextView tvKubiNum;

  @NonNull
  public final TextView tvTopay;

  /**
   * Private, so instances come only from bind, after every required child has been found non-null.
   */
  private ActivityMykubiBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBacklable,
      @NonNull RelativeLayout rlChargerecord, @NonNull RelativeLayout rlGuardrecord,
      @NonNull RelativeLayout rlJfrecord, @NonNull RelativeLayout rlPayrecord,
      @NonNull RelativeLayout rlSubscribe, @NonNull LinearLayout rootView,
      @NonNull TextView tvKubiLabel, @NonNull TextView tvKubiNum, @NonNull TextView tvTopay) {
    this.rootView_ = rootView_;
    this.ivBacklable = ivBacklable;
    this.rlChargerecord = rlChargerecord;
    this.rlGuardrecord = rlGuardrecord;
    this.rlJfrecord = rlJfrecord;
    this.rlPayrecord = rlPayrecord;
    this.rlSubscribe = rlSubscribe;
    this.rootView = rootView;
    this.tvKubiLabel = tvKubiLabel;
    this.tvKubiNum = tvKubiNum;
    this.tvTopay = tvTopay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMykubiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMykubiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it. Attach is always false, because
    // then inflate returns the layout's own root instead of parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mykubi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMykubiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if rl_guardrecord is absent, iv_backlable and rl_chargerecord pass, the
    // break skips the rest, and the message names rl_guardrecord.
    missingId: {
      id = R.id.iv_backlable;
      ImageView ivBacklable = ViewBindings.findChildViewById(rootView, id);
      if (ivBacklable == null) {
        break missingId;
      }

      id = R.id.rl_chargerecord;
      RelativeLayout rlChargerecord = ViewBindings.findChildViewById(rootView, id);
      if (rlChargerecord == null) {
        break missingId;
      }

      id = R.id.rl_guardrecord;
      RelativeLayout rlGuardrecord = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardrecord == null) {
        break missingId;
      }

      id = R.id.rl_jfrecord;
      RelativeLayout rlJfrecord = ViewBindings.findChildViewById(rootView, id);
      if (rlJfrecord == null) {
        break missingId;
      }

      id = R.id.rl_payrecord;
      RelativeLayout rlPayrecord = ViewBindings.findChildViewById(rootView, id);
      if (rlPayrecord == null) {
        break missingId;
      }

      id = R.id.rl_subscribe;
      RelativeLayout rlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribe == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this happens before the
      // three text-view lookups run.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_kubi_label;
      TextView tvKubiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKubiLabel == null) {
        break missingId;
      }

      id = R.id.tv_kubi_num;
      TextView tvKubiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKubiNum == null) {
        break missingId;
      }

      id = R.id.tv_topay;
      TextView tvTopay = ViewBindings.findChildViewById(rootView, id);
      if (tvTopay == null) {
        break missingId;
      }

      return new ActivityMykubiBinding((LinearLayout) rootView, ivBacklable, rlChargerecord,
          rlGuardrecord, rlJfrecord, rlPayrecord, rlSubscribe, rootView1, tvKubiLabel, tvKubiNum,
          tvTopay);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
