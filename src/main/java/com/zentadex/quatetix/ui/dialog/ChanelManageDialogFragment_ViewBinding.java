/*
 * Binds the root view and recycler to the dialog's fields and sends close-button taps to
 * onViewClicked through a debouncing listener. unbind nulls those fields and removes the listener,
 * and a second call throws.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChanelManageDialogFragment_ViewBinding implements Unbinder {
  private ChanelManageDialogFragment target;

  /**
   * Kept only so unbind can remove the listener, since the close button has no field of its own.
   */
  private View closeButtonView;

  @UiThread
  public ChanelManageDialogFragment_ViewBinding(final ChanelManageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.rl_root, "field 'mRootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeButtonView = view;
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
    ChanelManageDialogFragment target = this.target;
    // target is nulled on the first call, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
