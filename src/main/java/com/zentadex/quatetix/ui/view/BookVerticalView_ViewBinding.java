/*
 * Binds BookVerticalView's cover, name and author fields to their views by id through ButterKnife,
 * and nulls them on unbind.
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

public class BookVerticalView_ViewBinding implements Unbinder {
  private BookVerticalView target;

  @UiThread
  public BookVerticalView_ViewBinding(BookVerticalView target) {
    // The view is its own layout root, so it is passed both as the target and as the view to
    // search.
    this(target, target);
  }

  @UiThread
  public BookVerticalView_ViewBinding(BookVerticalView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view is of
    // another type.
    target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
    target.mBooknameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bookname, "field 'mBooknameTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_author, "field 'mAuthorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookVerticalView target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookcoverIv = null;
    target.mBooknameTv = null;
    target.mAuthorTv = null;
  }
}
