/*
 * Looks up the phone-number and auth-code inputs, the auth-code text and the change button in a
 * view tree, and stores them in the activity's fields. Clicks on the auth-code text and the button
 * go to the activity's onViewClick through ButterKnife's debouncing listeners, which drop a repeat
 * click that arrives before the first is handled. All binding happens in the constructor. unbind
 * undoes it and can run only once per binding.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  private View viewTvAuthCode;

  private View viewBtChangePhone;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(
      final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onViewClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    viewTvAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onViewClick, and the clicked view is passed so the handler
        // can tell them apart by id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_phone, "field 'btChangePhoneNumber' and method 'onViewClick'");
    target.btChangePhoneNumber = Utils.castView(view, R.id.bt_change_phone, "field 'btChangePhoneNumber'", Button.class);
    viewBtChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.inputAuthCode = Utils.findRequiredViewAsType(source, R.id.input_auth_code, "field 'inputAuthCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of running on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneNumber = null;
    target.tvAuthCode = null;
    target.btChangePhoneNumber = null;
    target.inputAuthCode = null;

    viewTvAuthCode.setOnClickListener(null);
    viewTvAuthCode = null;
    viewBtChangePhone.setOnClickListener(null);
    viewBtChangePhone = null;
  }
}
