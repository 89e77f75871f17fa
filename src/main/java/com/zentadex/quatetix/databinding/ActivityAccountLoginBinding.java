/*
 * Binds the activity_account_login layout to two EditText fields and one TextView under a
 * LinearLayout root. The root is exposed both through getRoot and through the public rootView
 * field. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates the layout and passes its root to bind. bind resolves each child by ID in a fixed order
 * and builds the binding only once all of them are found.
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

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvLogin;

  /**
   * The parameter order differs from the field order: rootView is the fourth parameter, and bind
   * passes its arguments to match.
   */
  private ActivityAccountLoginBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull LinearLayout rootView,
      @NonNull TextView tvLogin) {
    this.rootView_ = rootView_;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.rootView = rootView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    // parent only supplies layout params during inflation. The root is added to parent here only
    // when attachToParent is true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.ViewIds.et_account;
      // findChildViewById returns the requested type unchecked, so a view under this ID that is
      // not an EditText fails with ClassCastException on assignment.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root cast comes after both EditText lookups. A missing et_account or et_password is
      // therefore reported before a wrong root type could surface as ClassCastException, while a
      // missing tv_login is reported only after the cast succeeds.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The same root is passed twice, once cast here and once as rootView_, filling both
      // getRoot's field and the public rootView.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, etAccount, etPassword,
          rootView_, tvLogin);
    }
    // Reached only through a break. id still names the lookup that returned null, and
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
