/*
 * Connects the fields of CommunityDetailBookAdapter.ViewHolder to views in an item layout. The
 * constructor looks up four views by id and assigns them, and unbind clears them again. unbind may
 * run only once per binding.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityDetailBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityDetailBookAdapter.ViewHolder holder;

  @UiThread
  public CommunityDetailBookAdapter$ViewHolder_ViewBinding(CommunityDetailBookAdapter.ViewHolder target, View source) {
    this.holder = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted field name appears in the message.
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookCoverIv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'nameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.tv_item_author, "field 'authorTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_add_book_item_delete, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailBookAdapter.ViewHolder target = this.holder;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.bookCoverIv = null;
    target.nameTv = null;
    target.authorTv = null;
    target.deleteIv = null;
  }
}
