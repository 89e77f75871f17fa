/*
 * Connects each view field of BookCommentItemSection.ViewHolder to its view in an inflated comment
 * item, and later releases those references. The constructor looks up every field by resource id
 * under the given root, so it runs on the UI thread before the holder is bound. unbind reverses
 * this once by nulling the same fields, and a second call throws.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookCommentItemSection$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BookCommentItemSection.ViewHolder target;

  @UiThread
  public BookCommentItemSection$ViewHolder_ViewBinding(BookCommentItemSection.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted field description goes into the error ButterKnife raises
    // when the id is absent from source or the view has another type, so a layout missing any of
    // these ids fails during construction.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", SimpleDraweeView.class);
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.followLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'followLevel'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipIv'", ImageView.class);
    target.payLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_level, "field 'payLevelIv'", ImageView.class);
    target.signLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_sign_level, "field 'signLevelIv'", ImageView.class);
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'fromTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.picsGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'picsGv'", AutoHeightGridView.class);
    target.bookLv = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'bookLv'", AutoHeightListView.class);
    target.replyLv = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'replyLv'", AutoHeightListView.class);
    target.moreReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'moreReplyTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'likeCountTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeIv'", ImageView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'optionIv'", ImageView.class);
    // divideView only needs the base View type, so the untyped lookup is used.
    target.divideView = Utils.findRequiredView(source, R.id.v_divide, "field 'divideView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentItemSection.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind finds null and throws instead
    // of running twice.
    this.target = null;

    // Every view reference is dropped so the holder no longer keeps the item's views reachable.
    target.headIv = null;
    target.dressIv = null;
    target.nameTv = null;
    target.followLevel = null;
    target.vipIv = null;
    target.payLevelIv = null;
    target.signLevelIv = null;
    target.fromTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.picsGv = null;
    target.bookLv = null;
    target.replyLv = null;
    target.moreReplyTv = null;
    target.likeCountTv = null;
    target.likeIv = null;
    target.optionIv = null;
    target.divideView = null;
  }
}
