/*
 * Fills AdolescentModelPasswordSettingActivity's codeInputView and btnOpen from the source view,
 * looking up the code input first, and unbind clears both. Unlike the confirm and close screens,
 * this one has no title field.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.view.VerificationCodeInputView;

/** ButterKnife's binding of AdolescentModelPasswordSettingActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AdolescentModelPasswordSettingActivity_ViewBinding implements Unbinder {
  private AdolescentModelPasswordSettingActivity target;

  public AdolescentModelPasswordSettingActivity_ViewBinding(final AdolescentModelPasswordSettingActivity target, View source) {
    this.target = target;
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_input_view, "field 'codeInputView'", VerificationCodeInputView.class);
    // tv_btn_open must exist in the layout and be a TextView; otherwise construction throws,
    // naming the field 'btnOpen'.
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.tv_btn_open, "field 'btnOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    AdolescentModelPasswordSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.codeInputView = null;
    target.btnOpen = null;
  }
}
