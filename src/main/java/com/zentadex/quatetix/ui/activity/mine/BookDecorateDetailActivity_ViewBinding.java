/*
 * Binds the book-decoration detail screen's views into the activity's fields and routes taps on
 * the done button to the activity's onViewClicked(). Each id is looked up in a source view with
 * ButterKnife's required lookups, so a missing id or a view of the wrong class fails while
 * binding. unbind() must be called at most once: it clears every bound field and detaches the
 * click listener, and a second call throws.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.WrapContentDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookDecorateDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is what marks the bindings
   * as already cleared.
   */
  private BookDecorateDetailActivity target;

  /**
   * Kept only so that unbind() can detach the click listener it installs.
   */
  private View doneView;

  @UiThread
  public BookDecorateDetailActivity_ViewBinding(BookDecorateDetailActivity target) {
    // Uses the window's decor view as the root for all lookups, so every id must exist somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDecorateDetailActivity_ViewBinding(final BookDecorateDetailActivity target,
      View source) {
    this.target = target;

    target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
    target.mBooknameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'mBooknameTv'", TextView.class);
    target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.tv_bookinfo, "field 'mIntroTv'", TextView.class);
    target.mBookwriterTv = Utils.findRequiredViewAsType(source, R.id.tv_bookwriter, "field 'mBookwriterTv'", TextView.class);
    target.mBooknumTv = Utils.findRequiredViewAsType(source, R.id.tv_booknum, "field 'mBooknumTv'", TextView.class);
    target.mGuardIv = Utils.findRequiredViewAsType(source, R.id.iv_guard_lable, "field 'mGuardIv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mMemoTv = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'mMemoTv'", TextView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mTipView'", LinearLayout.class);
    target.mGuardDressIv = Utils.findRequiredViewAsType(source, R.id.iv_guard_dress, "field 'mGuardDressIv'", WrapContentDraweeView.class);
    target.mGuardDressView = Utils.findRequiredViewAsType(source, R.id.ll_guard_dress, "field 'mGuardDressView'", LinearLayout.class);
    // The description string names the bound method, so a failed lookup reports which handler had
    // no view.
    doneView = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked() once.
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind() fails
    // at the check instead of clearing fields twice.
    BookDecorateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookcoverIv = null;
    target.mBooknameTv = null;
    target.mIntroTv = null;
    target.mBookwriterTv = null;
    target.mBooknumTv = null;
    target.mGuardIv = null;
    target.mNameTv = null;
    target.mNumTv = null;
    target.mMemoTv = null;
    target.mTipView = null;
    target.mGuardDressIv = null;
    target.mGuardDressView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
