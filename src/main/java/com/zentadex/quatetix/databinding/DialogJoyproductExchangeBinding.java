/*
 * Gives typed access to the dialog_joyproduct_exchange layout: four EditText fields and one
 * TextView under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * finds et_address, et_mail, et_name, et_phone and tv_confirm in that order. Only when all five
 * exist does it build the holder; otherwise it throws with the first absent id. The holder keeps
 * view references and copies no text, so reading the fields gives whatever the views contain at
 * that moment.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogJoyproductExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvConfirm;

  private DialogJoyproductExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etMail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etMail = etMail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoyproductExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoyproductExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means the method returns this layout's root,
    // not the parent, in both cases.
    View root = inflater.inflate(R.layout.dialog_joyproduct_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoyproductExchangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both et_address and et_phone are missing,
      // the error names et_address.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Four of these arguments share the type EditText, so swapping two of them would still
      // compile and silently cross the fields.
      return new DialogJoyproductExchangeBinding((RelativeLayout) rootView, etAddress, etMail,
          etName, etPhone, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
