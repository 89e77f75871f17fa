/*
 * Wires a FollowBookListAdapter.ItemViewHolder to the views of a book row and later releases them.
 * The constructor looks up each view under the given source view by id and stores it in the
 * matching holder field. unbind nulls all of those fields again and works only once per binding.
 */
package com.zentadex.quatetix.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FollowBookListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FollowBookListAdapter.ItemViewHolder target;

  @UiThread
  public FollowBookListAdapter$ItemViewHolder_ViewBinding(FollowBookListAdapter.ItemViewHolder target,
                                                          View source) {
    this.target = target;

    // Utils.findRequiredView throws an IllegalStateException naming the field if the id is absent
    // from the source tree, so a layout missing any of these views fails here at bind time.
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    // The AsType variant also casts the found view to the given class, so the layout's view with
    // this id must be of that type.
    target.mSelectOptionIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectOptionIv'", ImageView.class);
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookCoverIv'", SimpleDraweeView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTimeTv'", TextView.class);
    target.bookTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_booktype, "field 'bookTypeTv'", TextView.class);
    target.updateChapterTv = Utils.findRequiredViewAsType(source, R.id.tv_update_chapter, "field 'updateChapterTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mBadgeView = Utils.findRequiredView(source, R.id.view_badge, "field 'mBadgeView'");
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeleteBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowBookListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the exception above.
    this.target = null;

    target.contentView = null;
    target.mSelectOptionIv = null;
    target.bookCoverIv = null;
    target.bookNameTv = null;
    target.updateTimeTv = null;
    target.bookTypeTv = null;
    target.updateChapterTv = null;
    target.mSignTv = null;
    target.mBadgeView = null;
    target.mDeleteBtn = null;
  }
}
