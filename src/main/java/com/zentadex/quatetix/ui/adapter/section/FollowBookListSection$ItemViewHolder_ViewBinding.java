/*
 * Looks up each view field of a followed-book row holder in the source view by resource id and
 * assigns it, throwing if an id is missing or has the wrong type. unbind nulls the same fields and
 * can run only once per binding.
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

public class FollowBookListSection$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a later unbind throw.
   */
  private FollowBookListSection.ItemViewHolder target;

  @UiThread
  public FollowBookListSection$ItemViewHolder_ViewBinding(FollowBookListSection.ItemViewHolder target, View source) {
    this.target = target;

    // contentView is a plain View, found without a type cast, while the other fields are checked
    // against their classes.
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'bookCoverIv'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'bookNameTv'", TextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'updateTimeTv'", TextView.class);
    target.bookStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_bookstatus, "field 'bookStatusTv'", TextView.class);
    target.updateChapterTv = Utils.findRequiredViewAsType(source, R.id.tv_update_chapter, "field 'updateChapterTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowBookListSection.ItemViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.bookCoverIv = null;
    target.bookNameTv = null;
    target.updateTimeTv = null;
    target.bookStatusTv = null;
    target.updateChapterTv = null;
    target.mSignTv = null;
  }
}
