/*
 * Connects the three header views of LookLiveSection.LiveHeaderViewHolder and clears them on
 * unbind. ButterKnife.bind in the holder finds this class by its name.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class LookLiveSection$LiveHeaderViewHolder_ViewBinding implements Unbinder {
  private LookLiveSection.LiveHeaderViewHolder target;

  @UiThread
  public LookLiveSection$LiveHeaderViewHolder_ViewBinding(LookLiveSection.LiveHeaderViewHolder target, View source) {
    this.target = target;

    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'classNameTv'", TextView.class);
    // tvcoverTv is looked up as an ImageView, and the lookup throws if the view with that id has
    // another type.
    target.tvcoverTv = Utils.findRequiredViewAsType(source, R.id.iv_tvcover, "field 'tvcoverTv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLiveSection.LiveHeaderViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.tvcoverTv = null;
    target.contentTv = null;
  }
}
