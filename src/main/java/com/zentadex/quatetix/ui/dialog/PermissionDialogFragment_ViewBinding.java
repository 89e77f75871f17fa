/*
 * Binds a PermissionDialogFragment to its views. The confirm and cancel texts become both fields
 * and click sources routed to onViewClicked, and the message text is bound as a field only. unbind
 * clears the three fields and both listeners, and it throws on a second call.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class PermissionDialogFragment_ViewBinding implements Unbinder {
  private PermissionDialogFragment target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public PermissionDialogFragment_ViewBinding(final PermissionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because it feeds both the mConfirmTv field and the
    // click handler. A missing id or a view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same single lookup feeds both mCancleTv and its listener. The id tv_cancle must match
    // the layout exactly, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mCancleTv' and method 'onViewClicked'");
    target.mCancleTv = Utils.castView(view, R.id.tv_cancle, "field 'mCancleTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_msg is bound last and gets no listener, because it is display-only.
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mCancleTv = null;
    target.mMsgTv = null;

    // Detaching the listeners stops a late click from calling onViewClicked on a fragment whose
    // fields are now null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
