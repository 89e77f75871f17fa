/*
 * Butter Knife binding for ExitReadTipDialogType3. The constructor finds the four views by id in
 * the inflated layout, casts them, and assigns them to the dialog's fields; a missing or mistyped
 * view throws at bind time. unbind nulls those fields again. No click listeners are installed
 * here, so there is nothing to detach.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ExitReadTipDialogType3_ViewBinding implements Unbinder {
  private ExitReadTipDialogType3 target;

  @UiThread
  public ExitReadTipDialogType3_ViewBinding(ExitReadTipDialogType3 target, View source) {
    this.target = target;

    target.iv_exit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'iv_exit'", ImageView.class);
    target.tv_join_bookshelf = Utils.findRequiredViewAsType(source, R.id.tv_join_bookshelf, "field 'tv_join_bookshelf'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.tv_continue_read = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'tv_continue_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitReadTipDialogType3 target = this.target;
    // A second unbind fails fast instead of silently nulling fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_exit = null;
    target.tv_join_bookshelf = null;
    target.tv_task_desc = null;
    target.tv_continue_read = null;
  }
}
