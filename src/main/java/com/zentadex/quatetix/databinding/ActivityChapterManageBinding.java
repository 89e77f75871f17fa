/*
 * Binds the activity_chapter_manage layout, which holds a refresh layout around a RecyclerView,
 * two clickable RelativeLayout rows with icons, and several TextViews, all under a LinearLayout
 * root. The inflate overloads create the view tree from the layout resource and always end in
 * bind. bind walks the required IDs in field order and either builds a complete holder or stops at
 * the first missing one. It then throws a NullPointerException that carries that ID's resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChapterManageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public rootView field, since bind passes
   * the root into both.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Declared here as a LinearLayout. The view with this ID in this layout must be one, or bind
   * throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivCreateLable;

  @NonNull
  public final ImageView ivNoticeLable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCreateChapter;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, with bind as its only caller. Every argument has already been checked for null there,
   * so each field is non-null for the life of the object.
   */
  private ActivityChapterManageBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull ImageView ivCreateLable,
      @NonNull ImageView ivNoticeLable, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCreateChapter,
      @NonNull RelativeLayout rlNotice, @NonNull LinearLayout rootView, @NonNull TextView tvAllNum,
      @NonNull TextView tvNoticeName, @NonNull TextView tvSort, @NonNull TextView tvStatistics,
      @NonNull TextView tvTime) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.ivCreateLable = ivCreateLable;
    this.ivNoticeLable = ivNoticeLable;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlCreateChapter = rlCreateChapter;
    this.rlNotice = rlNotice;
    this.rootView = rootView;
    this.tvAllNum = tvAllNum;
    this.tvNoticeName = tvNoticeName;
    this.tvSort = tvSort;
    this.tvStatistics = tvStatistics;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityChapterManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that the parent can still contribute layout parameters,
   * and it is attached afterwards only if requested. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityChapterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterManageBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing child can be reported by name.
    int id;
    // Each lookup first writes its ID to id, so a break leaves the failing ID there. Order decides
    // which one is reported. If rl_notice and tv_time were both missing, the six lookups before
    // rl_notice would succeed, and the error would name rl_notice without tv_time ever being
    // tried.
    missingId: {
      id = ViewIds.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.iv_create_lable;
      ImageView ivCreateLable = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateLable == null) {
        break missingId;
      }

      id = ViewIds.iv_notice_lable;
      ImageView ivNoticeLable = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeLable == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // The generic lookup casts to SmartRefreshLayout here. A view of another class under this ID
      // throws ClassCastException instead of returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_create_chapter;
      RelativeLayout rlCreateChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateChapter == null) {
        break missingId;
      }

      id = ViewIds.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      // This cast runs between the lookups. A root that is not a LinearLayout therefore fails with
      // ClassCastException only after the seven children above it have been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = ViewIds.tv_notice_name;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = ViewIds.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = ViewIds.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed both as the private root and as the public rootView, so the two fields
      // hold one view.
      return new ActivityChapterManageBinding((LinearLayout) rootView, contentView, ivCreateLable,
          ivNoticeLable, recyclerView, refreshLayout, rlCreateChapter, rlNotice, rootView_,
          tvAllNum, tvNoticeName, tvSort, tvStatistics, tvTime);
    }
    // Reached only by a break. getResourceName gives the readable name of the missing ID for the
    // message, and it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
