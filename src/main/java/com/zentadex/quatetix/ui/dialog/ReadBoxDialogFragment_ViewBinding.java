/*
 * Connects a ReadBoxDialogFragment to its layout. The constructor finds the background image view
 * inside the given root and sends debounced clicks on the close button to onViewClicked. unbind
 * clears that field and the listener, and a second unbind throws because target is already null.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReadBoxDialogFragment_ViewBinding implements Unbinder {
  private ReadBoxDialogFragment target;

  private View viewClose;

  @UiThread
  public ReadBoxDialogFragment_ViewBinding(final ReadBoxDialogFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a SimpleDraweeView.
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose = view;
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
    ReadBoxDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgIv = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
