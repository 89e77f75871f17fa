/*
 * Binds layout_bind_phone_number: a LinearLayout root with ten descendant views. These are one
 * Button, one ConstraintLayout, two EditTexts, one ImageView, three TextViews, one plain View and
 * one nested LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks
 * up every child by id in a fixed order and throws on the first absence, so a binding is returned
 * only when all ten references are non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btVerification;

  /**
   * Found by id like the leaf views, so it is a descendant container inside the root rather than
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final EditText etInputVerificationCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv86;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; bind does not
   * check that it is a TextView.
   */
  @NonNull
  public final View tvPhoneNumberSplit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * A nested LinearLayout distinct from the LinearLayout root; the lookup searches below the root,
   * so these are two separate views.
   */
  @NonNull
  public final LinearLayout verificationCodeRoot;

  private LayoutBindPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btVerification, @NonNull ConstraintLayout clPhoneNumber,
      @NonNull EditText etInputVerificationCode, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivClose, @NonNull TextView tv86, @NonNull View tvPhoneNumberSplit,
      @NonNull TextView tvTitle, @NonNull TextView tvVerificationCode,
      @NonNull LinearLayout verificationCodeRoot) {
    this.rootView = rootView;
    this.btVerification = btVerification;
    this.clPhoneNumber = clPhoneNumber;
    this.etInputVerificationCode = etInputVerificationCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.tv86 = tv86;
    this.tvPhoneNumberSplit = tvPhoneNumberSplit;
    this.tvTitle = tvTitle;
    this.tvVerificationCode = tvVerificationCode;
    this.verificationCodeRoot = verificationCodeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only gives the root layout params from parent; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ten lookups run in the order the fields are declared, and id is reassigned before each.
    // If et_phone_number is absent after the first three are found, the break leaves id at
    // et_phone_number and the message names it. The remaining six views are never searched.
    missingId: {
      id = R.ViewIds.bt_verification;
      Button btVerification = ViewBindings.findChildViewById(rootView, id);
      if (btVerification == null) {
        break missingId;
      }

      id = R.ViewIds.cl_phone_number;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.et_input_verification_code;
      EditText etInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerificationCode == null) {
        break missingId;
      }

      id = R.ViewIds.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_number_split;
      View tvPhoneNumberSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberSplit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.ViewIds.verification_code_root;
      LinearLayout verificationCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after every
      // child was found.
      return new LayoutBindPhoneNumberBinding((LinearLayout) rootView, btVerification,
          clPhoneNumber, etInputVerificationCode, etPhoneNumber, ivClose, tv86, tvPhoneNumberSplit,
          tvTitle, tvVerificationCode, verificationCodeRoot);
    }
    // Resolves the failed id to its resource name for the message; an id these resources do not
    // know would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
