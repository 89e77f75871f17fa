/*
 * Connects the cover and content views of LookLiveSection.LiveItemViewHolder and clears them on
 * unbind. ButterKnife.bind finds this class by its name.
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

public class LookLiveSection$LiveItemViewHolder_ViewBinding implements Unbinder {
  private LookLiveSection.LiveItemViewHolder target;

  @UiThread
  public LookLiveSection$LiveItemViewHolder_ViewBinding(LookLiveSection.LiveItemViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks this id or holds a different view type there.
    target.tvcoverTv = Utils.findRequiredViewAsType(source, R.id.iv_tvcover, "field 'tvcoverTv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLiveSection.LiveItemViewHolder target = this.target;
    // Fails on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvcoverTv = null;
    target.contentTv = null;
  }
}
