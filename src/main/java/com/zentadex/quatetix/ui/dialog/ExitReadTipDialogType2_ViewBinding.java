/*
 * Fills ExitReadTipDialogType2's exit icon, cancel text and bookshelf text from its view by id,
 * failing if any is missing or of the wrong type. Clicks are wired by the dialog itself. unbind
 * nulls the three fields and may run only once.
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

public class ExitReadTipDialogType2_ViewBinding implements Unbinder {
  private ExitReadTipDialogType2 target;

  @UiThread
  public ExitReadTipDialogType2_ViewBinding(ExitReadTipDialogType2 target, View source) {
    this.target = target;

    target.iv_exit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'iv_exit'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_join_bookshelf = Utils.findRequiredViewAsType(source, R.id.tv_join_bookshelf, "field 'tv_join_bookshelf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitReadTipDialogType2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.iv_exit = null;
    target.tv_cancel = null;
    target.tv_join_bookshelf = null;
  }
}
