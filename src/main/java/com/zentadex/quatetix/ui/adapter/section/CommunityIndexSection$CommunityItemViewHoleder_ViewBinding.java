/*
 * Binds the fifteen views of a CommunityIndexSection post row to the fields of
 * CommunityItemViewHoleder by id, and unbind releases them. The constructor does every lookup in
 * one pass on the UI thread. Unbind clears target first, so a repeated call throws instead of
 * clearing the fields twice.
 */
package com.zentadex.quatetix.ui.adapter.section;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityIndexSection$CommunityItemViewHoleder_ViewBinding implements Unbinder {
  private CommunityIndexSection.CommunityItemViewHoleder target;

  @UiThread
  public CommunityIndexSection$CommunityItemViewHoleder_ViewBinding(
      CommunityIndexSection.CommunityItemViewHoleder target, View source) {
    // Keeping target lets unbind reach the holder, and a null target also marks the binding as
    // already cleared.
    this.target = target;

    // rootView is fetched as a plain View with no type check, because the click handler only needs
    // setOnClickListener.
    target.rootView = Utils.findRequiredView(source, R.id.item_root_view, "field 'rootView'");
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headerIv'", SimpleDraweeView.class);
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", SimpleDraweeView.class);
    target.payLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_level, "field 'payLevelIv'", ImageView.class);
    // The field vipTv gets an ImageView, not a TextView, to match the holder's declaration.
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipTv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'newTv'", TextView.class);
    target.lookTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'lookTimeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'likeTv'", TextView.class);
    target.picsGv = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'picsGv'", GridView.class);
    // Every lookup throws if the row layout lacks the id or holds a different view class, so the
    // layout and the holder must change together.
    target.ic_not_look = Utils.findRequiredViewAsType(source, R.id.ic_not_look, "field 'ic_not_look'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityIndexSection.CommunityItemViewHoleder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the holder outlive its view without keeping the view tree
    // reachable through these references.
    target.rootView = null;
    target.headerIv = null;
    target.dressIv = null;
    target.payLevelIv = null;
    target.vipTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.newTv = null;
    target.lookTimeTv = null;
    target.commentTv = null;
    target.likeTv = null;
    target.picsGv = null;
    target.ic_not_look = null;
  }
}
