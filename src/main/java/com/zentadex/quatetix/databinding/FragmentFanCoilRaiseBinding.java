/*
 * Wraps the fragment_fan_coil_raise layout in an object whose final fields hold its required child
 * views. Either inflate overload passes control to bind, which looks up each child by ID in a
 * fixed order. bind calls the private constructor only when every child is present, and throws
 * otherwise. Instances are therefore created only through these static methods, and every field is
 * assigned exactly once.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.SwitchButton;

public final class FragmentFanCoilRaiseBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchButton switchAutoRaise;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvRaised;

  @NonNull
  public final TextView tvRecord;

  private FragmentFanCoilRaiseBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonate,
      @NonNull EditText etValue, @NonNull ScrollView scrollView,
      @NonNull SwitchButton switchAutoRaise, @NonNull TextView tvAccount, @NonNull TextView tvCharge,
      @NonNull TextView tvRaised, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.etValue = etValue;
    this.scrollView = scrollView;
    this.switchAutoRaise = switchAutoRaise;
    this.tvAccount = tvAccount;
    this.tvCharge = tvCharge;
    this.tvRaised = tvRaised;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanCoilRaiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanCoilRaiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is always false so the inflater returns
    // the layout's own root, which bind needs; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_fan_coil_raise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanCoilRaiseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that failed; falling
    // through to the return means all eight were found.
    missingId: {
      // Order matters for the message: with both tv_charge and tv_record missing, the break
      // happens at tv_charge, so only it is named.
      id = R.ViewIds.btn_donate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.ViewIds.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.switch_auto_raise;
      SwitchButton switchAutoRaise = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRaise == null) {
        break missingId;
      }

      id = R.ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.ViewIds.tv_raised;
      TextView tvRaised = ViewBindings.findChildViewById(rootView, id);
      if (tvRaised == null) {
        break missingId;
      }

      id = R.ViewIds.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when every
      // child was found.
      return new FragmentFanCoilRaiseBinding((LinearLayout) rootView, btnDonate, etValue,
          scrollView, switchAutoRaise, tvAccount, tvCharge, tvRaised, tvRecord);
    }
    // Turns the numeric ID into its package:type/name resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
