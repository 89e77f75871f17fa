/*
 * Connects each view of a reply row holder to the matching view in the row layout, and clears
 * those links later. The constructor looks up each id under source and assigns the cast view to
 * the holder's field. If a view is missing or has the wrong type, the lookup fails and the error
 * message names the field. unbind must follow construction and can run only once, because it
 * clears the stored target before nulling every field.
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
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.CircleImageView;

public class CommunityDetailReplySection$CommunityReplyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; a null value marks the bindings as already cleared.
   */
  private CommunityDetailReplySection.CommunityReplyHolder target;

  @UiThread
  public CommunityDetailReplySection$CommunityReplyHolder_ViewBinding(
      CommunityDetailReplySection.CommunityReplyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, and the quoted text names the field in
    // the error raised when the id is absent or the type does not match.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", CircleImageView.class);
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'hostTv'", TextView.class);
    target.floorTv = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'floorTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.picsGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'picsGv'", AutoHeightGridView.class);
    target.bookLv = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'bookLv'", AutoHeightListView.class);
    target.replyLv = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'replyLv'", AutoHeightListView.class);
    target.moreReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'moreReplyTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'likeCountTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeIv'", ImageView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'optionIv'", ImageView.class);
    // The divider is used as a plain View, so it is found without a cast.
    target.divideView = Utils.findRequiredView(source, R.id.v_divide, "field 'divideView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailReplySection.CommunityReplyHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind call fail fast.
    this.target = null;

    // Nulling each field releases the row's views, so the holder no longer keeps them reachable.
    target.headIv = null;
    target.dressIv = null;
    target.nameTv = null;
    target.hostTv = null;
    target.floorTv = null;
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
