/*
 * Fills and clears the view fields of JoyBeanDialySection.ViewHolder. The constructor looks up the
 * image, name and tip views by id in an inflated daily-product row. unbind sets them back to null
 * and throws if the bindings were already cleared.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class JoyBeanDialySection$ViewHolder_ViewBinding implements Unbinder {

  private JoyBeanDialySection.ViewHolder target;

  @UiThread
  public JoyBeanDialySection$ViewHolder_ViewBinding(JoyBeanDialySection.ViewHolder target, View source) {
    this.target = target;

    // The image must be a SimpleDraweeView at this id in the row layout, otherwise the bind fails.
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_type, "field 'mTypeIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_name, "field 'mNameTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_tip, "field 'mTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoyBeanDialySection.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeIv = null;
    target.mNameTv = null;
    target.mTipTv = null;
  }

}
