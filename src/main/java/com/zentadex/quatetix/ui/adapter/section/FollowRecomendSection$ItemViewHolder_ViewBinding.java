/*
 * Looks up the cover and name views of a recommended-book row by resource id, throwing if either
 * is missing or mistyped. unbind nulls both fields and can run only once.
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

public class FollowRecomendSection$ItemViewHolder_ViewBinding implements Unbinder {
  private FollowRecomendSection.ItemViewHolder target;

  @UiThread
  public FollowRecomendSection$ItemViewHolder_ViewBinding(FollowRecomendSection.ItemViewHolder target, View source) {
    this.target = target;

    target.bookIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowRecomendSection.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.bookIv = null;
    target.bookNameTv = null;
  }
}
