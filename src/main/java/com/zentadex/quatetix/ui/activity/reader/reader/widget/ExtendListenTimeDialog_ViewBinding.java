/*
 * Fills the four view fields of ExtendListenTimeDialog by looking up each id in the inflated
 * source view and checking its type; a missing id or a wrong type throws. unbind sets those fields
 * back to null.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ExtendListenTimeDialog_ViewBinding implements Unbinder {
  private ExtendListenTimeDialog target;

  @UiThread
  public ExtendListenTimeDialog_ViewBinding(ExtendListenTimeDialog target, View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.watchVideo = Utils.findRequiredViewAsType(source, R.id.watch_video, "field 'watchVideo'", TextView.class);
    target.openMember = Utils.findRequiredViewAsType(source, R.id.openMember, "field 'openMember'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", QMUILoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendListenTimeDialog target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw, rather than
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.watchVideo = null;
    target.openMember = null;
    target.loadingView = null;
  }
}
