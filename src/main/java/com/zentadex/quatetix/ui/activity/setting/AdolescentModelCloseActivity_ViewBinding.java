/*
 * Finds AdolescentModelCloseActivity's open button, code-input view and title in the source view
 * and stores them in the activity's fields; unbind nulls them so they are not used after the views
 * are released. No clicks are bound here, so the activity must attach any listeners itself.
 */
package com.zentadex.quatetix.ui.activity.setting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.view.VerificationCodeInputView;

/** ButterKnife's binding of AdolescentModelCloseActivity (as its annotation processor writes it): the bound views and clicks. */
public final class AdolescentModelCloseActivity_ViewBinding implements Unbinder {
  private AdolescentModelCloseActivity target;

  public AdolescentModelCloseActivity_ViewBinding(final AdolescentModelCloseActivity target, View source) {
    this.target = target;
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.tv_btn_open, "field 'btnOpen'", TextView.class);
    // codeInputView must be a VerificationCodeInputView, or the lookup throws during construction.
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_input_view, "field 'codeInputView'", VerificationCodeInputView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdolescentModelCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnOpen = null;
    target.codeInputView = null;
    target.tvTitle = null;
  }
}
