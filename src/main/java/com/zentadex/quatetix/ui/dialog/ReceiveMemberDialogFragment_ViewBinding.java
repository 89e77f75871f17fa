/*
 * Connects the close and receive views of ReceiveMemberDialogFragment to its onViewClicked handler
 * through debounced click listeners. unbind detaches both listeners and can run only once.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReceiveMemberDialogFragment_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have already been cleared; unbind checks this.
   */
  private ReceiveMemberDialogFragment target;

  private View viewClose;

  private View viewReceiveMember;

  @UiThread
  public ReceiveMemberDialogFragment_ViewBinding(final ReceiveMemberDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Neither view has a field on the fragment; each view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_member, "method 'onViewClicked'");
    viewReceiveMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReceiveMember.setOnClickListener(null);
    viewReceiveMember = null;
  }
}
