/*
 * Inflates and binds one entry of a community index list, keeping references to its child views
 * under a LinearLayout root. inflate creates the row from its layout, optionally attaches it and
 * delegates to bind, while bind looks up the children in a fixed order and builds the binding only
 * when all are present. One field, itemRootView, is the root itself rather than a child, so the
 * binding exposes the root both as a field and through getRoot.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCommunityIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHeightGridView gvPic;

  @NonNull
  public final ImageView icNotLook;

  /**
   * The same object as rootView, taken by a cast in bind. findChildViewById skips the root, so a
   * lookup could not return it.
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
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with every view argument already checked to be
   * non-null.
   */
  private ItemCommunityIndexBinding(@NonNull LinearLayout rootView,
      @NonNull AutoHeightGridView gvPic, @NonNull ImageView icNotLook,
      @NonNull LinearLayout itemRootView, @NonNull SimpleDraweeView ivDress,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivPayLevel, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvNew,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvPic = gvPic;
    this.icNotLook = icNotLook;
    this.itemRootView = itemRootView;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.ivPayLevel = ivPayLevel;
    this.ivVip = ivVip;
    this.rlBottom = rlBottom;
    this.rlContent = rlContent;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation even though the inflater is told not to
   * attach. When attachToParent is true, addView adds the row afterwards, which needs a non-null
   * parent.
   */
  @NonNull
  public static ItemCommunityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityIndexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves id holding the id just tried and breaks to the reporting code after
    // the block. The return runs only after all sixteen lookups succeed.
    missingId: {
      id = R.ViewIds.gv_pic;
      AutoHeightGridView gvPic = ViewBindings.findChildViewById(rootView, id);
      if (gvPic == null) {
        break missingId;
      }

      id = R.ViewIds.ic_not_look;
      ImageView icNotLook = ViewBindings.findChildViewById(rootView, id);
      if (icNotLook == null) {
        break missingId;
      }

      // This line runs after the first two lookups, so a missing gv_pic or ic_not_look is reported
      // before a root of the wrong type would fail here with ClassCastException.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = R.ViewIds.iv_dress;
      // Each lookup result is cast to its declared class on assignment, so a view of another class
      // under a matching id throws ClassCastException rather than counting as missing.
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.ViewIds.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.ViewIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.ViewIds.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the argument list, as the root and again as itemRootView, both
      // pointing at the same LinearLayout.
      return new ItemCommunityIndexBinding((LinearLayout) rootView, gvPic, icNotLook, itemRootView,
          ivDress, ivHead, ivPayLevel, ivVip, rlBottom, rlContent, tvComment, tvContent, tvLike,
          tvLook, tvName, tvNew, tvTime, tvTitle);
    }
    // Only reached by a break. If, say, rl_bottom is absent, id is R.ViewIds.rl_bottom and
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
