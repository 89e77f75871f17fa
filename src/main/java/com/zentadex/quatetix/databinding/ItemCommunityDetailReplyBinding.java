/*
 * Inflates and binds one reply row of a community detail screen, holding direct references to its
 * eighteen named child views under a RelativeLayout root. Callers either call inflate, which
 * inflates the row layout, optionally attaches it to a parent and then calls bind, or call bind on
 * a view they already inflated. bind looks up every child in a fixed order and passes them all to
 * the private constructor, so a binding only exists when the whole set was found. The fields are
 * final, so each binding stays tied to the one view tree it was built from.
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

public final class ItemCommunityDetailReplyBinding implements ViewBinding {
  /**
   * Root of the bound tree, narrowed to RelativeLayout by the cast in bind and handed out
   * unchanged by getRoot.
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
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreReply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivide;

  /**
   * Private, so bind is the only way to build an instance and every argument comes from a lookup
   * that returned non-null.
   */
  private ItemCommunityDetailReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightGridView gvPic, @NonNull SimpleDraweeView ivDress,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivLike, @NonNull ImageView ivOption,
      @NonNull ImageView ivPayLevel, @NonNull ImageView ivVip, @NonNull LinearLayout llContent,
      @NonNull AutoHeightListView lvBook, @NonNull AutoHeightListView lvReply,
      @NonNull TextView tvContent, @NonNull TextView tvFloor, @NonNull TextView tvHost,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMoreReply, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vDivide) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivOption = ivOption;
    this.ivPayLevel = ivPayLevel;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.lvBook = lvBook;
    this.lvReply = lvReply;
    this.tvContent = tvContent;
    this.tvFloor = tvFloor;
    this.tvHost = tvHost;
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

  /**
   * With no parent the inflated root gets no layout params from a container and is not attached,
   * so the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static ItemCommunityDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that fit it; passing false
   * there and calling addView separately keeps the attach under the caller's flag. With
   * attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCommunityDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDetailReplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failing lookup breaks out of this labeled block with id still set to the id it just
    // tried, so the code after the block reports exactly that view. The return inside is reached
    // only when all eighteen lookups succeed.
    missingId: {
      id = R.ViewIds.gv_pic;
      // findChildViewById searches the children of rootView rather than rootView itself. The
      // result is cast to the declared type on assignment, so a view that has the right id but a
      // different class throws ClassCastException here instead of yielding null.
      AutoHeightGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.ViewIds.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pay_level;
      ImageView ivPayLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.lv_book;
      AutoHeightListView lvBook = ViewBindings.findChildViewById(rootView, id);
      if (lvBook == null) {
        break missingId;
      }

      id = R.ViewIds.lv_reply;
      AutoHeightListView lvReply = ViewBindings.findChildViewById(rootView, id);
      if (lvReply == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.ViewIds.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more_reply;
      TextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ItemCommunityDetailReplyBinding((RelativeLayout) rootView, gvPic, ivDress, ivHead,
          ivLike, ivOption, ivPayLevel, ivVip, llContent, lvBook, lvReply, tvContent, tvFloor,
          tvHost, tvLikeCount, tvMoreReply, tvName, tvTime, vDivide);
    }
    // Reached only through a break. For example, if gv_pic, iv_dress and iv_head are found but
    // iv_like is not, id still equals R.ViewIds.iv_like and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, so a caller that guards bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
