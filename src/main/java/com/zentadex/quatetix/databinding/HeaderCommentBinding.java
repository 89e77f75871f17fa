/*
 * Inflates the header_comment layout and collects eighteen required children beneath its
 * RelativeLayout root into public final fields. The inflate overloads only create the tree and
 * hand its root to bind. bind does every lookup in one fixed sequence and builds the holder only
 * after all of them have succeeded. If any child is absent, no holder is produced, and a
 * NullPointerException names the resource that was missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HeaderCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so the cast in bind fixes the root type this layout
   * must have.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoHeightGridView gvPic;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPayLevel;

  @NonNull
  public final ImageView ivSignLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AutoHeightListView lvBook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivide;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null; the parameters follow the same order as the lookups.
   */
  private HeaderCommentBinding(@NonNull RelativeLayout rootView, @NonNull AutoHeightGridView gvPic,
      @NonNull SimpleDraweeView ivDress, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivLike, @NonNull ImageView ivOption, @NonNull ImageView ivPayLevel,
      @NonNull ImageView ivSignLevel, @NonNull ImageView ivVip, @NonNull LinearLayout llContent,
      @NonNull AutoHeightListView lvBook, @NonNull TextView tvContent, @NonNull TextView tvFrom,
      @NonNull TextView tvLevel, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTime, @NonNull View vDivide) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivOption = ivOption;
    this.ivPayLevel = ivPayLevel;
    this.ivSignLevel = ivSignLevel;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.lvBook = lvBook;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLevel = tvLevel;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // and returns the root rather than parent, which is what bind needs; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.header_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a check breaks out of the block it still names the
    // view that was not found.
    int id;
    // Each null check breaks out of this labelled block to the error path below and skips the
    // constructor; passing every check reaches the return instead.
    missingId: {
      id = ViewIds.gv_pic;
      // The search covers views beneath rootView, and the result is cast to the declared type, so
      // a view with this id but another class raises ClassCastException rather than the
      // missing-view error.
      AutoHeightGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = ViewIds.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = ViewIds.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = ViewIds.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.iv_pay_level;
      ImageView ivPayLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_sign_level;
      ImageView ivSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSignLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.lv_book;
      AutoHeightListView lvBook = ViewBindings.findChildViewById(rootView, id);
      if (lvBook == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ViewIds.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // vDivide is declared as plain View, so any view type carrying this id is accepted.
      id = ViewIds.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; calling bind on a view of
      // another type fails here, after all child lookups have passed.
      return new HeaderCommentBinding((RelativeLayout) rootView, gvPic, ivDress, ivHead, ivLike,
          ivOption, ivPayLevel, ivSignLevel, ivVip, llContent, lvBook, tvContent, tvFrom, tvLevel,
          tvLikeCount, tvName, tvReplyCount, tvTime, vDivide);
    }
    // The lookups stop at the first null, so only the earliest missing view in the sequence is
    // reported: if iv_like and tv_name are both absent, id still holds iv_like when the break
    // happens, and the message names iv_like. getResourceName yields the full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
