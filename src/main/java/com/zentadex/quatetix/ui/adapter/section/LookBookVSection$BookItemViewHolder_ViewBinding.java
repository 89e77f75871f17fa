/*
 * Looks up the cover image, book name and author text of a vertical book cell and stores them on
 * the holder; unbind nulls those three fields and refuses a second call. A missing id or a wrong
 * view type throws while the holder is created.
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

public class LookBookVSection$BookItemViewHolder_ViewBinding implements Unbinder {
  private LookBookVSection.BookItemViewHolder target;

  @UiThread
  public LookBookVSection$BookItemViewHolder_ViewBinding(LookBookVSection.BookItemViewHolder target,
      View source) {
    this.target = target;

    target.bookIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'authorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookVSection.BookItemViewHolder target = this.target;
    // target is the only record of the bound state, so clearing it makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookIv = null;
    target.bookNameTv = null;
    target.authorTv = null;
  }
}
