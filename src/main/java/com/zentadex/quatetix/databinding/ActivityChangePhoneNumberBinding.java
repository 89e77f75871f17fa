/*
 * Binds the activity_change_phone_number layout to typed references for its button, two text
 * inputs, their containers and a label. inflate turns the layout resource into a view tree and
 * always finishes in bind. bind checks each required child in turn and either returns a complete
 * holder or throws a NullPointerException naming the first ID it could not find. The root view has
 * to be a LinearLayout.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btChangePhone;

  @NonNull
  public final EditText inputAuthCode;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final LinearLayout phoneNumRoot;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final LinearLayout verificationCodeRoot;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityChangePhoneNumberBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btChangePhone, @NonNull EditText inputAuthCode,
      @NonNull EditText inputPhoneNumber, @NonNull LinearLayout phoneNumRoot,
      @NonNull LinearLayout rootView, @NonNull TextView tvAuthCode,
      @NonNull LinearLayout verificationCodeRoot) {
    this.rootView_ = rootView_;
    this.btChangePhone = btChangePhone;
    this.inputAuthCode = inputAuthCode;
    this.inputPhoneNumber = inputPhoneNumber;
    this.phoneNumRoot = phoneNumRoot;
    this.rootView = rootView;
    this.tvAuthCode = tvAuthCode;
    this.verificationCodeRoot = verificationCodeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the parent's layout parameters still apply, then attaches
   * only on request. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing child can be reported by name.
    int id;
    // Setting id before every lookup means a break carries the missing child's ID out of the
    // block. For example, if phone_num_root is absent, bt_change_phone, input_auth_code and
    // input_phone_number are found first, and the error then names phone_num_root.
    missingId: {
      id = ViewIds.bt_change_phone;
      Button btChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btChangePhone == null) {
        break missingId;
      }

      id = ViewIds.input_auth_code;
      EditText inputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (inputAuthCode == null) {
        break missingId;
      }

      id = ViewIds.input_phone_number;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.phone_num_root;
      LinearLayout phoneNumRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumRoot == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after the
      // four children above were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_auth_code;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = ViewIds.verification_code_root;
      LinearLayout verificationCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeRoot == null) {
        break missingId;
      }

      // The root appears twice in this argument list, so getRoot() and rootView end up as one
      // object.
      return new ActivityChangePhoneNumberBinding((LinearLayout) rootView, btChangePhone,
          inputAuthCode, inputPhoneNumber, phoneNumRoot, rootView_, tvAuthCode,
          verificationCodeRoot);
    }
    // Only a break reaches this line. The ID is turned back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
