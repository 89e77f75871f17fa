/*
 * Connects a book row holder to its cover image, title and author views, found by id in the row,
 * and releases all three on unbind.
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

public class BookRankingSection$ViewHolder_ViewBinding implements Unbinder {
  private BookRankingSection.ViewHolder target;

  @UiThread
  public BookRankingSection$ViewHolder_ViewBinding(BookRankingSection.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or wrongly typed view in
    // the row layout is reported against bookIv, bookNameTv or authorTv.
    target.bookIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'authorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRankingSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookIv = null;
    target.bookNameTv = null;
    target.authorTv = null;
  }
}
