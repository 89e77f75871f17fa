/*
 * Binds the activity's annotated views and its click handler by looking them up in a root view,
 * and clears those references again in unbind.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.CircleImageView;

public class BookContriActivity_ViewBinding implements Unbinder {
  private BookContriActivity target;

  private View clickView;

  @UiThread
  public BookContriActivity_ViewBinding(BookContriActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookContriActivity_ViewBinding(final BookContriActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field involved.
    target.mTotalContriTv = Utils.findRequiredViewAsType(source, R.id.tv_total_contri, "field 'mTotalContriTv'", TextView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRankTv'", TextView.class);
    target.mMyHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'mMyHeadIv'", CircleImageView.class);
    target.mMyContriTv = Utils.findRequiredViewAsType(source, R.id.tv_my_contri, "field 'mMyContriTv'", TextView.class);
    target.mTipView = Utils.findRequiredView(source, R.id.rl_contri_tip, "field 'mTipView'");
    clickView = Utils.findRequiredView(source, R.id.rl_book_contri, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookContriActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalContriTv = null;
    target.mRankTv = null;
    target.mMyHeadIv = null;
    target.mMyContriTv = null;
    target.mTipView = null;

    // Clearing the listener drops the captured reference to the activity held by the anonymous
    // click handler.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
