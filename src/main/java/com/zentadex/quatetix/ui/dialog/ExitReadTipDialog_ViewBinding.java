/*
 * Butter Knife binding for ExitReadTipDialog that assigns four views, found and cast by id, to
 * that dialog's fields. A view that is absent or of the wrong type throws during construction.
 * unbind clears the same four fields and drops the target, and it installs or removes no click
 * listeners.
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

public class ExitReadTipDialog_ViewBinding implements Unbinder {
  private ExitReadTipDialog target;

  @UiThread
  public ExitReadTipDialog_ViewBinding(ExitReadTipDialog target, View source) {
    this.target = target;

    target.iv_exit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'iv_exit'", ImageView.class);
    target.tv_join_bookshelf = Utils.findRequiredViewAsType(source, R.id.tv_join_bookshelf, "field 'tv_join_bookshelf'", TextView.class);
    target.tv_continue_read = Utils.findRequiredViewAsType(source, R.id.tv_continue_read, "field 'tv_continue_read'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitReadTipDialog target = this.target;
    // Guards against unbinding twice; the target reference is cleared first, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_exit = null;
    target.tv_join_bookshelf = null;
    target.tv_continue_read = null;
    target.tv_task_desc = null;
  }
}
