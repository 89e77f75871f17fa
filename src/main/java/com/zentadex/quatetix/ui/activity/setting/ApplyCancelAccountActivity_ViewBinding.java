/*
 * Fills ApplyCancelAccountActivity's view fields from its inflated layout and sends taps on the
 * auth-code text and the cancel-account button to the activity's onViewClick. The constructor
 * needs a view tree that already holds all four ids, because each required lookup fails otherwise.
 * unbind reverses every field and listener and may run only once.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;

/** ButterKnife's binding of ApplyCancelAccountActivity (as its annotation processor writes it): the bound views and clicks. */
public final class ApplyCancelAccountActivity_ViewBinding implements Unbinder {
  private ApplyCancelAccountActivity target;
  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View view_tv_auth_code;
  private View view_bt_cancel_account;

  public ApplyCancelAccountActivity_ViewBinding(final ApplyCancelAccountActivity target, View source) {
    this.target = target;
    target.btCancelAccount = Utils.findRequiredViewAsType(source, R.id.bt_cancel_account, "field 'btCancelAccount'", Button.class);
    target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    target.cancelAccountRoot = Utils.findRequiredViewAsType(source, R.id.cancel_account_root, "field 'cancelAccountRoot'", ConstraintLayout.class);
    target.cancelAccountFailRoot = Utils.findRequiredViewAsType(source, R.id.cancel_account_fail_root, "field 'cancelAccountFailRoot'", ConstraintLayout.class);
    // tv_auth_code and bt_cancel_account are looked up a second time as plain Views for the click
    // wiring. Each lookup returns the same view the matching field got above.
    view_tv_auth_code = Utils.findRequiredView(source, R.id.tv_auth_code, "method 'onViewClick'");
    view_tv_auth_code.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view_bt_cancel_account = Utils.findRequiredView(source, R.id.bt_cancel_account, "method 'onViewClick'");
    view_bt_cancel_account.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCancelAccountActivity target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btCancelAccount = null;
    target.tvAuthCode = null;
    target.cancelAccountRoot = null;
    target.cancelAccountFailRoot = null;
    view_tv_auth_code.setOnClickListener(null);
    view_tv_auth_code = null;
    view_bt_cancel_account.setOnClickListener(null);
    view_bt_cancel_account = null;
  }
}
