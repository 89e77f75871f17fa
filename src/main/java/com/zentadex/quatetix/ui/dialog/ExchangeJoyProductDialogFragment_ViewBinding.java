/*
 * Ties an ExchangeJoyProductDialogFragment to its view. The four edit fields are looked up by id
 * into the fragment, and clicks on the confirm view call the fragment's onViewClicked(). unbind
 * clears those fields and the listener, and throws if run twice.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ExchangeJoyProductDialogFragment_ViewBinding implements Unbinder {
  private ExchangeJoyProductDialogFragment target;

  /**
   * The confirm view, kept so unbind can remove its listener. The constructor's local of the same
   * name shadows it, hence the this.view assignment.
   */
  private View view;

  @UiThread
  public ExchangeJoyProductDialogFragment_ViewBinding(final ExchangeJoyProductDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four fields.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mAddressEt'", EditText.class);
    target.mMailEt = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mMailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeJoyProductDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mNameEt = null;
    target.mAddressEt = null;
    target.mMailEt = null;

    view.setOnClickListener(null);
    view = null;
  }
}
