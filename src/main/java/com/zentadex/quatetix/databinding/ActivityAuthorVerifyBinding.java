/*
 * Binds the author-verify layout, whose LinearLayout root holds four EditText inputs, two
 * TextViews and a nested LinearLayout, verificationCodeRoot. inflate produces the view tree, and
 * bind resolves all seven children in a fixed order. bind calls the private constructor only when
 * every lookup succeeds. Callers then read the public final fields, which nothing here reassigns.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityAuthorVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etInputVerificationCode;

  @NonNull
  public final EditText etPenname;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etQq;

  /**
   * Refers to the root itself, not a child: bind hands the same cast root to both this field and
   * rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final LinearLayout verificationCodeRoot;

  private ActivityAuthorVerifyBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText etInputVerificationCode, @NonNull EditText etPenname,
      @NonNull EditText etPhoneNumber, @NonNull EditText etQq, @NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvVerificationCode,
      @NonNull LinearLayout verificationCodeRoot) {
    this.rootView_ = rootView_;
    this.etInputVerificationCode = etInputVerificationCode;
    this.etPenname = etPenname;
    this.etPhoneNumber = etPhoneNumber;
    this.etQq = etQq;
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvVerificationCode = tvVerificationCode;
    this.verificationCodeRoot = verificationCodeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAuthorVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from that parent. The addView step below does the attaching, so parent must be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.activity_author_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.et_input_verification_code;
      EditText etInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.et_penname;
      EditText etPenname = ViewBindings.findChildViewById(rootView, id);
      if (etPenname == null) {
        break missingId;
      }

      id = ViewIds.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      // The cast comes after the four EditText lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException only if those four were all found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // Looked up like the other children, so this nested LinearLayout must also be present under
      // the root or bind fails.
      id = ViewIds.verification_code_root;
      LinearLayout verificationCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeRoot == null) {
        break missingId;
      }

      // The root is cast again for rootView_ while the local rootView_ fills the public rootView
      // field, so both hold one object.
      return new ActivityAuthorVerifyBinding((LinearLayout) rootView, etInputVerificationCode,
          etPenname, etPhoneNumber, etQq, rootView_, tvConfirm, tvVerificationCode,
          verificationCodeRoot);
    }
    // id is the ID of the failed lookup; for example, when only tv_verification_code is absent,
    // the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
