/*
 * Binds AuthorVerifyActivity's three input fields, its verification-code input and two tappable
 * text views. Taps on both the verification-code view and the confirm view go to the single
 * onViewClick, which receives the tapped view. unbind nulls all six activity fields and detaches
 * both listeners, and calling it twice throws.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class AuthorVerifyActivity_ViewBinding implements Unbinder {

  private AuthorVerifyActivity target;

  private View verificationCodeView;

  private View confirmView;

  @UiThread
  public AuthorVerifyActivity_ViewBinding(AuthorVerifyActivity target) {
    // The decor view is the root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorVerifyActivity_ViewBinding(final AuthorVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mPennameEt = Utils.findRequiredViewAsType(source, R.id.et_penname, "field 'mPennameEt'", EditText.class);
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumberEt'", EditText.class);
    target.mQQEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEt'", EditText.class);
    // The description names both the field and the method, so the error raised for a missing view
    // identifies both.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mVerificationCodeTv' and method 'onViewClick'");
    target.mVerificationCodeTv = Utils.castView(view, R.id.tv_verification_code, "field 'mVerificationCodeTv'", TextView.class);
    verificationCodeView = view;
    // Debouncing drops rapid repeat taps on the code view, so a double tap reaches onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    // Same handler as the code view, so onViewClick has to tell the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Required like the others: a layout without this id makes construction fail.
    target.mInputVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_input_verification_code, "field 'mInputVerificationCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AuthorVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught by the guard above.
    this.target = null;

    target.mPennameEt = null;
    target.mPhoneNumberEt = null;
    target.mQQEt = null;
    target.mVerificationCodeTv = null;
    target.mConfirmTv = null;
    target.mInputVerificationCodeEt = null;

    // Both listeners reference target and are removed so the views no longer hold the activity.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
