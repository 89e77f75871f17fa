/*
 * Wires the two text views of the comment-header ViewHolder by looking them up by id in the
 * holder's view, and clears them again on unbind. The constructor must run before unbind, and
 * unbind can run only once.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookCommentTopSection$ViewHolder_ViewBinding implements Unbinder {
  private BookCommentTopSection.ViewHolder target;

  @UiThread
  public BookCommentTopSection$ViewHolder_ViewBinding(BookCommentTopSection.ViewHolder target,
      View source) {
    this.target = target;

    target.mReplynumTv = Utils.findRequiredViewAsType(source, R.id.item_txt_replynum, "field 'mReplynumTv'", TextView.class);
    target.mOptionsTv = Utils.findRequiredViewAsType(source, R.id.item_txt_options, "field 'mOptionsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentTopSection.ViewHolder target = this.target;
    // A second unbind throws here, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplynumTv = null;
    target.mOptionsTv = null;
  }
}
