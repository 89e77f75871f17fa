/*
 * Fills and clears the view fields of the section 203 view holder. The constructor looks up each
 * required view by id inside the source view and casts it to the field's type. unbind nulls those
 * same fields, and it works only once.
 */
package com.zentadex.quatetix.ui.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChannelVerticalGridSection203$ChannelVerticalGridSection203ViewHolder_ViewBinding implements Unbinder {
  private ChannelVerticalGridSection203.ChannelVerticalGridSection203ViewHolder target;

  @UiThread
  public ChannelVerticalGridSection203$ChannelVerticalGridSection203ViewHolder_ViewBinding(
      ChannelVerticalGridSection203.ChannelVerticalGridSection203ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelVerticalGridSection203.ChannelVerticalGridSection203ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_tag = null;
    // The fields cleared here match those assigned in the constructor, so a newly bound view must
    // be added in both places.
    target.mRecyclerView = null;
  }
}
