/*
 * Gives typed access to the views of the header_community_detail layout. Either inflate overload
 * builds the view tree and hands it to bind. bind finds every required child by ID and stops at
 * the first one that is absent; otherwise it builds one holder whose final fields keep pointing at
 * the same views. The layout root must be a LinearLayout, and getRoot hands that same object back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.X5WebView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HeaderCommunityDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, used as the starting point for every lookup in bind; itemRootView
   * below refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserHead;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is always identical to
   * rootView and can never be reported as missing.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivPayLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llClickPics;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final AutoHeightListView lvBook;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlOnlyuser;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView wvContent;

  /**
   * Private, and the only caller is bind's success path, so every field comes from a lookup that
   * returned non-null (or from the root itself).
   */
  private HeaderCommunityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserHead, @NonNull LinearLayout itemRootView,
      @NonNull SimpleDraweeView ivDress, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivPayLevel, @NonNull ImageView ivVip, @NonNull LinearLayout llClickPics,
      @NonNull LinearLayout llPics, @NonNull AutoHeightListView lvBook,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlOnlyuser, @NonNull TextView tvCheckNum, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvSort, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull X5WebView wvContent) {
    this.rootView = rootView;
    this.clUserHead = clUserHead;
    this.itemRootView = itemRootView;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.ivPayLevel = ivPayLevel;
    this.ivVip = ivVip;
    this.llClickPics = llClickPics;
    this.llPics = llPics;
    this.lvBook = lvBook;
    this.rlAll = rlAll;
    this.rlContent = rlContent;
    this.rlOnlyuser = rlOnlyuser;
    this.tvCheckNum = tvCheckNum;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static HeaderCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout attributes on the root element are not resolved against
    // any parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so it can supply matching LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.header_community_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderCommunityDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The id variable is assigned before each lookup, so when a break leaves this block, id still
    // holds the ID that failed.
    missingId: {
      id = ViewIds.cl_user_head;
      ConstraintLayout clUserHead = ViewBindings.findChildViewById(rootView, id);
      if (clUserHead == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // once cl_user_head has been found.
      LinearLayout itemRootView = (LinearLayout) rootView;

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

      id = ViewIds.iv_pay_level;
      ImageView ivPayLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.ll_click_pics;
      LinearLayout llClickPics = ViewBindings.findChildViewById(rootView, id);
      if (llClickPics == null) {
        break missingId;
      }

      id = ViewIds.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = ViewIds.lv_book;
      AutoHeightListView lvBook = ViewBindings.findChildViewById(rootView, id);
      if (lvBook == null) {
        break missingId;
      }

      id = ViewIds.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = ViewIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rl_onlyuser;
      RelativeLayout rlOnlyuser = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlyuser == null) {
        break missingId;
      }

      id = ViewIds.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.wv_content;
      X5WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views; the root is cast again here for
      // the private rootView field.
      return new HeaderCommunityDetailBinding((LinearLayout) rootView, clUserHead, itemRootView,
          ivDress, ivHead, ivPayLevel, ivVip, llClickPics, llPics, lvBook, rlAll, rlContent,
          rlOnlyuser, tvCheckNum, tvContent, tvName, tvSort, tvTime, tvTitle, wvContent);
    }
    // Example: if iv_vip and tv_title are both absent, the iv_vip check comes first, so id holds
    // ViewIds.iv_vip and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
