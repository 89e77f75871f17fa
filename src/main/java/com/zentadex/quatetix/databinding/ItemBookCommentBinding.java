/*
 * Collects the nineteen child views of the item_book_comment layout under a RelativeLayout root:
 * two drawee images, five image views, seven text views, a LinearLayout, a grid, two auto-height
 * lists and a plain divider view. Both inflate overloads delegate to bind, which resolves every
 * child by id before it constructs the binding. Construction is all or nothing: one absent view
 * aborts bind with a NullPointerException, so callers get either every field set or no binding at
 * all.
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
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookCommentBinding implements ViewBinding {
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
  public final AutoHeightListView lvReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreReply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any widget carrying the v_divide id satisfies the lookup; callers can
   * change its visibility or background but get no subclass methods.
   */
  @NonNull
  public final View vDivide;

  /**
   * Parameters follow the order of the lookups in bind, which is alphabetical by id. Adding a view
   * to the layout means adding a field, a parameter here and a lookup there, in matching
   * positions.
   */
  private ItemBookCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightGridView gvPic, @NonNull SimpleDraweeView ivDress,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivLike, @NonNull ImageView ivOption,
      @NonNull ImageView ivPayLevel, @NonNull ImageView ivSignLevel, @NonNull ImageView ivVip,
      @NonNull LinearLayout llContent, @NonNull AutoHeightListView lvBook,
      @NonNull AutoHeightListView lvReply, @NonNull TextView tvContent, @NonNull TextView tvFrom,
      @NonNull TextView tvLevel, @NonNull TextView tvLikeCount, @NonNull TextView tvMoreReply,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View vDivide) {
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
    this.lvReply = lvReply;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLevel = tvLevel;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreReply = tvMoreReply;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root RelativeLayout's layout_ attributes are not turned into layout
    // params, so a container that later adds the view supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated RelativeLayout rather than the
    // parent; bind needs that root both to find the children and to cast it.
    View root = inflater.inflate(R.layout.item_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The nineteen lookups run in the same order as the constructor parameters, and each one
    // overwrites id before it searches. For example, if the first eleven are found and tv_content
    // is missing, the break carries R.id.tv_content to the throw, and tv_from through v_divide are
    // never looked up.
    missingId: {
      id = R.id.gv_pic;
      AutoHeightGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.id.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_pay_level;
      ImageView ivPayLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLevel == null) {
        break missingId;
      }

      id = R.id.iv_sign_level;
      ImageView ivSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSignLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // This LinearLayout is a child found by id and is separate from the RelativeLayout root; the
      // search starts below the root, so the root itself cannot match.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lv_book;
      AutoHeightListView lvBook = ViewBindings.findChildViewById(rootView, id);
      if (lvBook == null) {
        break missingId;
      }

      id = R.id.lv_reply;
      AutoHeightListView lvReply = ViewBindings.findChildViewById(rootView, id);
      if (lvReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more_reply;
      TextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after all
      // nineteen children have been found.
      return new ItemBookCommentBinding((RelativeLayout) rootView, gvPic, ivDress, ivHead, ivLike,
          ivOption, ivPayLevel, ivSignLevel, ivVip, llContent, lvBook, lvReply, tvContent, tvFrom,
          tvLevel, tvLikeCount, tvMoreReply, tvName, tvTime, vDivide);
    }
    // getResourceName returns the package-qualified form, package:type/entry, so the message names
    // the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
