/*
 * Wires a BookLiveTopView's cover image and content text fields to their views by id through
 * ButterKnife, and clears them again on unbind.
 */
package com.zentadex.quatetix.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookLiveTopView_ViewBinding implements Unbinder {
  private BookLiveTopView target;

  @UiThread
  public BookLiveTopView_ViewBinding(BookLiveTopView target) {
    this(target, target);
  }

  @UiThread
  public BookLiveTopView_ViewBinding(BookLiveTopView target, View source) {
    this.target = target;

    // Views are looked up in source; each lookup fails with its quoted field description if the id
    // is absent or the view is of another type.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_cover, "field 'mCoverIv'", SimpleDraweeView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLiveTopView target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverIv = null;
    target.mContentTv = null;
  }
}
