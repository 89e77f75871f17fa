/*
 * Finds each view of a reply row inside the inflated row view and stores it in the matching field
 * of a CommunityReplyHolder, then clears those fields again in unbind. The constructor must run
 * before the holder's view fields are used. Required lookups fail when their id is absent, while
 * the host and floor labels use optional lookups and may stay null. unbind works once per binding:
 * after it runs, the stored holder reference is null, so a second call throws.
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
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityDetailReplyAdapter$CommunityReplyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it is non-null from construction until unbind, and
   * its null state is how unbind detects a repeated call.
   */
  private CommunityDetailReplyAdapter.CommunityReplyHolder holder;

  @UiThread
  public CommunityDetailReplyAdapter$CommunityReplyHolder_ViewBinding(
      CommunityDetailReplyAdapter.CommunityReplyHolder target, View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.holder = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", SimpleDraweeView.class);
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // Optional lookup, so hostTv is left null when the row layout has no tv_host view; floorTv on
    // the next line works the same way.
    target.hostTv = Utils.findOptionalViewAsType(source, R.id.tv_host, "field 'hostTv'", TextView.class);
    target.floorTv = Utils.findOptionalViewAsType(source, R.id.tv_floor, "field 'floorTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.picsGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'picsGv'", AutoHeightGridView.class);
    target.bookLv = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'bookLv'", AutoHeightListView.class);
    target.replyLv = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'replyLv'", AutoHeightListView.class);
    target.moreReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'moreReplyTv'", TextView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'likeCountTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeIv'", ImageView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'optionIv'", ImageView.class);
    // The divider is fetched as a plain View with no type cast, because only View methods are
    // needed on it.
    target.divideView = Utils.findRequiredView(source, R.id.v_divide, "field 'divideView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so that the field can be cleared before the views are
    // released.
    CommunityDetailReplyAdapter.CommunityReplyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means any later unbind call hits the check above and throws,
    // instead of running again.
    this.holder = null;

    // Nulling every field drops the holder's references to the row's views once the binding ends.
    holder.headIv = null;
    holder.dressIv = null;
    holder.nameTv = null;
    holder.hostTv = null;
    holder.floorTv = null;
    holder.timeTv = null;
    holder.contentTv = null;
    holder.picsGv = null;
    holder.bookLv = null;
    holder.replyLv = null;
    holder.moreReplyTv = null;
    holder.likeCountTv = null;
    holder.likeIv = null;
    holder.optionIv = null;
    holder.divideView = null;
  }
}
