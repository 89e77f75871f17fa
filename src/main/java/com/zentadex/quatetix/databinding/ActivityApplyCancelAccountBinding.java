/*
 * Binds the activity_apply_cancel_account layout to eleven child views under a LinearLayout root:
 * two Buttons, two ConstraintLayouts, an ImageView, two LinearLayouts and four TextViews. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up every child by ID in
 * a fixed sequence and throws a NullPointerException naming the first absent ID. Only when all
 * eleven are found does bind call the private constructor, passing the root twice, so getRoot and
 * rootView return the same object. All fields are final and set once.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityApplyCancelAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root for this field and for rootView, so the two
   * always match.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancelAccount;

  @NonNull
  public final ConstraintLayout cancelAccountFailRoot;

  @NonNull
  public final ConstraintLayout cancelAccountRoot;

  @NonNull
  public final ImageView ivError;

  /**
   * A LinearLayout child found by ID like the other children. It is a separate view from the root,
   * not derived from rootView.
   */
  @NonNull
  public final LinearLayout phoneNumRoot;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Typed as a Button. The lookup in bind casts the view under tv_finish to Button, so the layout
   * must declare a Button or a subclass there, or ClassCastException is thrown.
   */
  @NonNull
  public final Button tvFinish;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final LinearLayout verificationCodeRoot;

  /**
   * Thirteen parameters whose order must match the argument list in bind exactly. Several share a
   * type, such as the four TextViews and the two ConstraintLayouts, so a swap would compile and
   * silently bind the wrong views.
   */
  private ActivityApplyCancelAccountBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull Button btCancelAccount,
      @NonNull ConstraintLayout cancelAccountFailRoot, @NonNull ConstraintLayout cancelAccountRoot,
      @NonNull ImageView ivError, @NonNull LinearLayout phoneNumRoot,
      @NonNull TextView tvAuthCode, @NonNull TextView tvErrorReason,
      @NonNull TextView tvErrorTitle, @NonNull Button tvFinish, @NonNull TextView tvSuggest,
      @NonNull LinearLayout verificationCodeRoot) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.btCancelAccount = btCancelAccount;
    this.cancelAccountFailRoot = cancelAccountFailRoot;
    this.cancelAccountRoot = cancelAccountRoot;
    this.ivError = ivError;
    this.phoneNumRoot = phoneNumRoot;
    this.tvAuthCode = tvAuthCode;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorTitle = tvErrorTitle;
    this.tvFinish = tvFinish;
    this.tvSuggest = tvSuggest;
    this.verificationCodeRoot = verificationCodeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at inflation time. The root is attached
    // afterwards when attachToParent is true, which needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_apply_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    // Lookups run in the order the fields are declared. If only iv_error were absent, the two
    // ConstraintLayouts and the Button would already be found, the break would leave id at
    // R.ViewIds.iv_error, and no later lookup or the root cast would run.
    missingId: {
      id = R.ViewIds.bt_cancel_account;
      Button btCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btCancelAccount == null) {
        break missingId;
      }

      id = R.ViewIds.cancel_account_fail_root;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a view of another
      // class under this ID throws ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout cancelAccountFailRoot = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountFailRoot == null) {
        break missingId;
      }

      id = R.ViewIds.cancel_account_root;
      ConstraintLayout cancelAccountRoot = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountRoot == null) {
        break missingId;
      }

      id = R.ViewIds.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.ViewIds.phone_num_root;
      LinearLayout phoneNumRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumRoot == null) {
        break missingId;
      }

      // The root cast falls between phone_num_root and tv_auth_code. A missing view among the
      // first five is reported regardless of root type, but a later one is not reached with a
      // non-LinearLayout root, which throws ClassCastException here first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_auth_code;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error_reason;
      TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReason == null) {
        break missingId;
      }

      id = R.ViewIds.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.ViewIds.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.ViewIds.verification_code_root;
      LinearLayout verificationCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeRoot == null) {
        break missingId;
      }

      // The root appears twice, cast here and as rootView_, filling both LinearLayout root fields
      // with one object.
      return new ActivityApplyCancelAccountBinding((LinearLayout) rootView, rootView_,
          btCancelAccount, cancelAccountFailRoot, cancelAccountRoot, ivError, phoneNumRoot,
          tvAuthCode, tvErrorReason, tvErrorTitle, tvFinish, tvSuggest, verificationCodeRoot);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
