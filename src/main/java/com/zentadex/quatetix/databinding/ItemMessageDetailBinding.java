/*
 * Wraps an inflated item_message_detail layout, exposing its root LinearLayout and ten child
 * views, among them a SimpleDraweeView, an ImageView, two RelativeLayouts and six TextViews, as
 * public fields. The inflate overloads inflate the layout and forward the root to bind, which
 * resolves each child by ID in turn and constructs the binding only when all ten exist. A missing
 * child ends binding with a NullPointerException that names its resource, so a layout edit that
 * drops or renames one of these IDs makes every bind fail.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for layout 'item_message_detail.xml'.
 */
public final class ItemMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivPlayFlag;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Six TextView and two RelativeLayout parameters sit side by side, so arguments are matched only
   * by position; swapping tvFrom and tvName, say, compiles but wires the wrong views.
   */
  private ItemMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivPlayFlag,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlFrom,
      @NonNull TextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvName,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPlayFlag = ivPlayFlag;
    this.rlAnswer = rlAnswer;
    this.rlFrom = rlFrom;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvQuestionTime = tvQuestionTime;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this point; the attach step below requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // IDs are checked in alphabetical order and the first null stops the scan; if rl_from and
    // tv_time were both absent, the message would name rl_from.
    missingId: {
      id = R.ViewIds.iv_head;
      // The lookup's generic result is cast at this assignment, so an iv_head view of another
      // class throws ClassCastException rather than counting as missing.
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.iv_play_flag;
      ImageView ivPlayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.ViewIds.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.rl_from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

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

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemMessageDetailBinding((LinearLayout) rootView, ivHead, ivPlayFlag, rlAnswer,
          rlFrom, tvContent, tvFrom, tvName, tvQuestionTime, tvReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
