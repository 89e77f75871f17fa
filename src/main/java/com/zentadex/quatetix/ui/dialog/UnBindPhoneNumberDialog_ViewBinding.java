/*
 * Fills five view fields of an UnBindPhoneNumberDialog from its layout and sets them back to null
 * on unbind. No click listeners are attached here, so unbind has nothing to detach. Each lookup
 * throws when its id is missing from the source view or the view found is not of the requested
 * class, and the field name appears in the message.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of UnBindPhoneNumberDialog (as its annotation processor writes it): the bound views and clicks. */
public final class UnBindPhoneNumberDialog_ViewBinding implements Unbinder {
  private UnBindPhoneNumberDialog target;

  public UnBindPhoneNumberDialog_ViewBinding(final UnBindPhoneNumberDialog target, View source) {
    this.target = target;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.etInputVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_input_verification_code, "field 'etInputVerificationCode'", EditText.class);
    target.btVerification = Utils.findRequiredViewAsType(source, R.id.bt_verification, "field 'btVerification'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnBindPhoneNumberDialog target = this.target;
    // The first unbind clears target before the fields, so any later call stops at this check with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvMsg = null;
    target.tvVerificationCode = null;
    target.etInputVerificationCode = null;
    target.btVerification = null;
    target.ivClose = null;
  }
}
