/*
 * Fills the image view and header root fields of the section 206 view holder from its item layout.
 * On unbind it clears the stored holder first, so a repeated unbind throws, then nulls both
 * fields.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChannelImgSection206$ChannelImgSection206ViewHolder_ViewBinding implements Unbinder {
  private ChannelImgSection206.ChannelImgSection206ViewHolder viewHolder;

  @UiThread
  public ChannelImgSection206$ChannelImgSection206ViewHolder_ViewBinding(
      ChannelImgSection206.ChannelImgSection206ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.iv_img = Utils.findRequiredViewAsType(source, R.ViewIds.iv_img, "field 'iv_img'", ImageView.class);
    // The header root is bound as a plain View because the section only changes its visibility.
    viewHolder.head_root = Utils.findRequiredView(source, R.ViewIds.head_root, "field 'head_root'");
  }

  /**
   * Overrides must call up so both fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ChannelImgSection206.ChannelImgSection206ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.iv_img = null;
    viewHolder.head_root = null;
  }
}
