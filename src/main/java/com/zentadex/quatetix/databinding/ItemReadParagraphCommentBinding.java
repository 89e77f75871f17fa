/*
 * Gives code typed, non-null handles to the views of the item_read_paragraph_comment layout, which
 * has a RelativeLayout root. Both inflate overloads produce a tree and pass it to bind, which
 * looks up twelve children by ID and either returns a full binding or throws, naming the first
 * missing one. rlRoot is not looked up: it is the root itself, so rlRoot and getRoot() return the
 * same object, and changes made through either affect the same view.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemReadParagraphCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCommentMore;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivPayLevel;

  @NonNull
  public final ImageView ivSignLevel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llReviewContent;

  /**
   * Same instance as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemReadParagraphCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCommentMore, @NonNull SimpleDraweeView ivDress,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivPayLevel,
      @NonNull ImageView ivSignLevel, @NonNull ImageView ivVip,
      @NonNull LinearLayout llReviewContent, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommentMore = btnCommentMore;
    this.ivDress = ivDress;
    this.ivHead = ivHead;
    this.ivPayLevel = ivPayLevel;
    this.ivSignLevel = ivSignLevel;
    this.ivVip = ivVip;
    this.llReviewContent = llReviewContent;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadParagraphCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root RelativeLayout carries no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadParagraphCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. When a parent
    // is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_read_paragraph_comment, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadParagraphCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the error path, which reads id to learn which view
    // was missing.
    missingId: {
      // Each step sets id before its lookup. The steps follow field order, so only the first
      // absent view is reported.
      id = R.ViewIds.btn_comment_more;
      ImageButton btnCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentMore == null) {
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

      id = R.ViewIds.iv_pay_level;
      ImageView ivPayLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_sign_level;
      ImageView ivSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSignLevel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.ViewIds.ll_review_content;
      LinearLayout llReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llReviewContent == null) {
        break missingId;
      }

      // The root serves as rlRoot directly, with no lookup and no change to id. The root must be a
      // RelativeLayout, or this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.ViewIds.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      // rootView is cast a second time for the root field, giving the same object already held as
      // rlRoot.
      return new ItemReadParagraphCommentBinding((RelativeLayout) rootView, btnCommentMore, ivDress,
          ivHead, ivPayLevel, ivSignLevel, ivVip, llReviewContent, rlRoot, tvContent, tvFrom,
          tvLevel, tvName, tvTime);
    }
    // Turns the failed numeric ID into its resource name, so the message reads, for example,
    // id/tv_time instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
