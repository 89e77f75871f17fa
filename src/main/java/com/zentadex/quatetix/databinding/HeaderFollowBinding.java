/*
 * Gives typed access to the ten ID views of the header_follow layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind checks the IDs in
 * field order and either throws naming the first absent one or returns a holder whose final fields
 * keep those views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class HeaderFollowBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root type is RelativeLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgDailySign;

  /**
   * Declared as a RecyclerView, so the layout must place a RecyclerView or subclass at this ID.
   */
  @NonNull
  public final RecyclerView gvRecommend;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final LinearLayout llTaskInfoRoot;

  /**
   * Two separate ConstraintLayout containers; each must be present, and they are found
   * independently.
   */
  @NonNull
  public final ConstraintLayout readTaskFinishTipRoot;

  @NonNull
  public final ConstraintLayout readTaskTipRoot;

  @NonNull
  public final TextView tvReadTime;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskFinishTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind's success path calls it, so each field holds a view that was actually
   * found.
   */
  private HeaderFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgDailySign,
      @NonNull RecyclerView gvRecommend, @NonNull ImageView ivTask,
      @NonNull LinearLayout llTaskInfoRoot, @NonNull ConstraintLayout readTaskFinishTipRoot,
      @NonNull ConstraintLayout readTaskTipRoot, @NonNull TextView tvReadTime,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskFinishTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgDailySign = bgDailySign;
    this.gvRecommend = gvRecommend;
    this.ivTask = ivTask;
    this.llTaskInfoRoot = llTaskInfoRoot;
    this.readTaskFinishTipRoot = readTaskFinishTipRoot;
    this.readTaskTipRoot = readTaskTipRoot;
    this.tvReadTime = tvReadTime;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskFinishTip = tvTaskFinishTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent is passed only for LayoutParams,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.header_follow, parent, false);
    // attachToParent true with a null parent fails here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFollowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // id is updated before every lookup, so after a break it still identifies the view that was
    // absent.
    missingId: {
      id = ViewIds.bg_daily_sign;
      ImageView bgDailySign = ViewBindings.findChildViewById(rootView, id);
      if (bgDailySign == null) {
        break missingId;
      }

      id = ViewIds.gv_recommend;
      RecyclerView gvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommend == null) {
        break missingId;
      }

      id = ViewIds.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = ViewIds.ll_task_info_root;
      LinearLayout llTaskInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTaskInfoRoot == null) {
        break missingId;
      }

      id = ViewIds.read_task_finish_tip_root;
      ConstraintLayout readTaskFinishTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (readTaskFinishTipRoot == null) {
        break missingId;
      }

      id = ViewIds.read_task_tip_root;
      ConstraintLayout readTaskTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (readTaskTipRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = ViewIds.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_task_finish_tip;
      TextView tvTaskFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinishTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a RelativeLayout then throws
      // ClassCastException instead of the missing-view error.
      return new HeaderFollowBinding((RelativeLayout) rootView, bgDailySign, gvRecommend, ivTask,
          llTaskInfoRoot, readTaskFinishTipRoot, readTaskTipRoot, tvReadTime, tvTaskDesc,
          tvTaskFinishTip, tvTitle);
    }
    // Example: if only tv_task_desc is absent, the seven earlier checks pass, id holds
    // ViewIds.tv_task_desc, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
