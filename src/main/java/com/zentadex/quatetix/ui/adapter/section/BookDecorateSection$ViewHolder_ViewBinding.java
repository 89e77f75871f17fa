/*
 * Fills the image and caption fields of BookDecorateSection.ViewHolder by looking them up by id in
 * an item view, and unbind later sets them to null. ButterKnife.bind in the holder's constructor
 * leads here. A second unbind throws because target is already null.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public class BookDecorateSection$ViewHolder_ViewBinding implements Unbinder {
  private BookDecorateSection.ViewHolder target;

  @UiThread
  public BookDecorateSection$ViewHolder_ViewBinding(BookDecorateSection.ViewHolder target, View source) {
    this.target = target;

    // Both lookups fail at once if iv_card or tv_card is missing or has another type, so
    // item_book_decorate must provide both.
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mCardIv'", WrapContentDraweeView.class);
    target.mCardTv = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mCardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDecorateSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardIv = null;
    target.mCardTv = null;
  }
}
