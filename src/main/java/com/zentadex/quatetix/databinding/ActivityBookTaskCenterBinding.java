/*
 * Binds the activity_book_task_center layout to typed view references. Both inflate overloads
 * build the view tree from the layout resource and then hand it to bind. Callers that already have
 * a tree can call bind directly. bind looks up each required child by ID, in field order, and only
 * builds the holder once all of them are found, so a caller never receives a partly filled
 * instance. The root must be a LinearLayout, and any missing child makes bind throw a
 * NullPointerException that names the missing ID.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookTaskCenterBinding implements ViewBinding {
  /**
   * Backs getRoot(). bind fills this field and the public rootView field with the same root
   * object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnRankingDetail;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ProgressBar progressbarUpdown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFollowLevel;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityBookTaskCenterBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnRankingDetail, @NonNull ConstraintLayout contentView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ProgressBar progressbarUpdown,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFollowLevel, @NonNull LinearLayout rootView,
      @NonNull TextView tvActivity, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.btnRankingDetail = btnRankingDetail;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.progressbarUpdown = progressbarUpdown;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlFollowLevel = rlFollowLevel;
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument overload with no parent, so the root view gets no parent layout
   * parameters and is left unattached.
   */
  @NonNull
  public static ActivityBookTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * parameters; it is added by hand afterwards. When attachToParent is true, parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBookTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookTaskCenterBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing child can be reported by name.
    int id;
    // Each step stores the ID before searching, so a break out of this block leaves id holding
    // exactly the child that was missing. Because the lookups run in a fixed order, if both
    // iv_avatar and tv_name were absent, only iv_avatar would be reported.
    missingId: {
      id = ViewIds.btn_ranking_detail;
      // findChildViewById is generic, so the found view is cast to the declared type here. A view
      // with this ID but a different class fails with ClassCastException instead of returning
      // null.
      Button btnRankingDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingDetail == null) {
        break missingId;
      }

      id = ViewIds.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.progressbar_updown;
      ProgressBar progressbarUpdown = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpdown == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_follow_level;
      RelativeLayout rlFollowLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowLevel == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a LinearLayout therefore fails with
      // ClassCastException only after the seven earlier children have been found; a missing
      // earlier child is reported first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = ViewIds.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the local rootView_, so
      // getRoot() and the public rootView field point at the same LinearLayout.
      return new ActivityBookTaskCenterBinding((LinearLayout) rootView, btnRankingDetail,
          contentView, ivAvatar, progressbarUpdown, recyclerView, refreshLayout, rlFollowLevel,
          rootView_, tvActivity, tvLevel, tvName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message names the view. It throws Resources.NotFoundException instead if these
    // resources have no such ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
