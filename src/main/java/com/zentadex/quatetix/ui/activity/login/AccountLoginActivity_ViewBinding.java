/*
 * Binds the account login screen's two text fields and its login button to an
 * AccountLoginActivity, and later detaches them. Construction finds each view by id and sends the
 * button's debounced click to doLogin; unbind then drops the field references and the listener.
 */
package com.zentadex.quatetix.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class AccountLoginActivity_ViewBinding implements Unbinder {
  private AccountLoginActivity target;

  private View loginButton;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // With no explicit source view, lookup searches the window's whole decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.accountEt = null;
    target.passwordEt = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_account, "field 'accountEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_password, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_login, "method 'doLogin'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doLogin();
      }
    });
  }
}
