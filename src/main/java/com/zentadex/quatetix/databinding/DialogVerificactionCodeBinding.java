/*
 * Wraps the dialog_verificaction_code layout so callers reach its button, input field, close
 * image, three text views and inner LinearLayout through typed final fields instead of repeated
 * lookups. Callers either inflate the layout, which builds the view tree and hands it to bind, or
 * pass a tree they already have straight to bind. bind finds every required child once and throws
 * with the resource name of the first one that is absent. The constructor is private and only bind
 * calls it, after all of its checks pass, so a built binding holds only non-null views. getRoot
 * returns the outer LinearLayout that is to be shown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class DialogVerificactionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btVerification;

  @NonNull
  public final EditText etInputVerificationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final LinearLayout verificationCodeRoot;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogVerificactionCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btVerification,
      @NonNull EditText etInputVerificationCode, @NonNull ImageView ivClose, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull TextView tvVerificationCode,
      @NonNull LinearLayout verificationCodeRoot) {
    this.rootView = rootView;
    this.btVerification = btVerification;
    this.etInputVerificationCode = etInputVerificationCode;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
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
  public static DialogVerificactionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificactionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but does not attach here, so
    // the returned view is the layout root rather than the parent; attaching happens by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verificaction_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificactionCodeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the code after the block
    // reports the first missing view in this order; if both iv_close and tv_msg are absent, the
    // message names iv_close.
    missingId: {
      id = ViewIds.bt_verification;
      Button btVerification = ViewBindings.findChildViewById(rootView, id);
      if (btVerification == null) {
        break missingId;
      }

      id = ViewIds.et_input_verification_code;
      EditText etInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.verification_code_root;
      LinearLayout verificationCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeRoot == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogVerificactionCodeBinding((LinearLayout) rootView, btVerification,
          etInputVerificationCode, ivClose, tvMsg, tvTitle, tvVerificationCode,
          verificationCodeRoot);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
