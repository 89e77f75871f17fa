/*
 * Connects the eight view fields of JoyBeanProductSection.ViewHolder to the matching views of an
 * inflated product row, and later releases them. The constructor finds each view by id in source,
 * with the image typed as a SimpleDraweeView and the rest as TextView. unbind nulls all eight so
 * the holder keeps no views, and it can run once per instance.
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

public class JoyBeanProductSection$ViewHolder_ViewBinding implements Unbinder {

  private JoyBeanProductSection.ViewHolder target;

  @UiThread
  public JoyBeanProductSection$ViewHolder_ViewBinding(JoyBeanProductSection.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction, with the field name in the message, when the id is
    // missing from the row layout or the view has a different type. A mismatched layout therefore
    // shows up here.
    target.mGiftHeadIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_gift_head, "field 'mGiftHeadIv'", SimpleDraweeView.class);
    target.mGiftBeanTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_bean, "field 'mGiftBeanTv'", TextView.class);
    target.mVipOnlyTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_vip_only, "field 'mVipOnlyTv'", TextView.class);
    target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_name, "field 'mGiftNameTv'", TextView.class);
    target.mGiftRemainTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_remain, "field 'mGiftRemainTv'", TextView.class);
    target.mGiftTimeTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_time, "field 'mGiftTimeTv'", TextView.class);
    target.mGiftTipsTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_tips, "field 'mGiftTipsTv'", TextView.class);
    target.mGiftChangeTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gift_change, "field 'mGiftChangeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoyBeanProductSection.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must also be nulled here. A field added to only one
    // of the two would keep its view referenced.
    target.mGiftHeadIv = null;
    target.mGiftBeanTv = null;
    target.mVipOnlyTv = null;
    target.mGiftNameTv = null;
    target.mGiftRemainTv = null;
    target.mGiftTimeTv = null;
    target.mGiftTipsTv = null;
    target.mGiftChangeTv = null;
  }

}
