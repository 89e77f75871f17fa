/*
 * Looks up the six views of a WorkClassDialog by id, assigns them to its fields, and sets them
 * back to null on unbind. Each lookup throws an exception naming the field when the id is absent
 * from the layout or the view is not of the expected class, for example the FlexboxLayout or the
 * BookClassLabelView.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.BookClassLabelView;

/**
 * Binds the views of WorkClassDialog. There are no click handlers, so unbind only clears fields.
 */
public final class WorkClassDialog_ViewBinding implements Unbinder {
  private WorkClassDialog target;

  /**
   * Must run on the main thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public WorkClassDialog_ViewBinding(WorkClassDialog target, View source) {
    this.target = target;

    target.channelLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_channel_label, "field 'channelLabelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.fbLayout = Utils.findRequiredViewAsType(source, R.id.fb_layout, "field 'fbLayout'", FlexboxLayout.class);
    target.bookLabelView = Utils.findRequiredViewAsType(source, R.id.bookLabelView, "field 'bookLabelView'", BookClassLabelView.class);
  }

  @Override
  public void unbind() {
    WorkClassDialog target = this.target;
    // target is cleared before the fields, so a second unbind is caught here rather than writing
    // nulls into a dialog that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelLabelTv = null;
    target.confirmTv = null;
    target.closeIv = null;
    target.tvTip = null;
    target.fbLayout = null;
    target.bookLabelView = null;
  }
}
