/*
 * Wires the five views of a message list row into a MyMessageAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id in the row and stores it in the holder's field,
 * and unbind nulls those fields and drops the holder, so each binding can be unbound only once.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class MyMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.ViewHolder target;

  @UiThread
  public MyMessageAdapter$ViewHolder_ViewBinding(MyMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids makes binding fail instead
    // of leaving a null field.
    target.itemImgIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'itemImgIcon'", ImageView.class);
    target.itemTxtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'itemTxtName'", TextView.class);
    target.itemTxtContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'itemTxtContent'", TextView.class);
    target.itemTxtTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'itemTxtTime'", TextView.class);
    target.itemTxtMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'itemTxtMsgnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.itemImgIcon = null;
    target.itemTxtName = null;
    target.itemTxtContent = null;
    target.itemTxtTime = null;
    target.itemTxtMsgnum = null;
  }
}
