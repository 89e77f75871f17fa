/*
 * Gives typed access to the views of the activity_fan_coil_ranking layout, so callers never repeat
 * id lookups. The views are three ranked slots (first, second and third, each with an avatar,
 * avatar dress, level icon, name, "up" text and container), a row for the current user (avatar,
 * level, name, rank, growth value), a list, a refresh container and a content container. inflate
 * builds the view tree and passes its root to bind. bind checks every required view in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it hands
 * all views to the private constructor, and every field is final and set once.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFanCoilRankingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same LinearLayout here and to the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivAvatarDressFirst;

  @NonNull
  public final ImageView ivAvatarDressSecond;

  @NonNull
  public final ImageView ivAvatarDressThird;

  @NonNull
  public final SimpleDraweeView ivAvatarFirst;

  @NonNull
  public final SimpleDraweeView ivAvatarSecond;

  @NonNull
  public final SimpleDraweeView ivAvatarThird;

  @NonNull
  public final ImageView ivLevelFirst;

  @NonNull
  public final ImageView ivLevelSecond;

  @NonNull
  public final ImageView ivLevelThird;

  @NonNull
  public final SimpleDraweeView ivMyAvatar;

  @NonNull
  public final ImageView ivMyLevel;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llUserFirst;

  @NonNull
  public final LinearLayout llUserSecond;

  @NonNull
  public final LinearLayout llUserThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Public alias of the private root: the same instance as rootView_, not a child view looked up
   * by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMyGrowthValue;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvUpFirst;

  @NonNull
  public final TextView tvUpSecond;

  @NonNull
  public final TextView tvUpThird;

  private ActivityFanCoilRankingBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull ImageView ivAvatarDressFirst,
      @NonNull ImageView ivAvatarDressSecond, @NonNull ImageView ivAvatarDressThird,
      @NonNull SimpleDraweeView ivAvatarFirst, @NonNull SimpleDraweeView ivAvatarSecond,
      @NonNull SimpleDraweeView ivAvatarThird, @NonNull ImageView ivLevelFirst,
      @NonNull ImageView ivLevelSecond, @NonNull ImageView ivLevelThird,
      @NonNull SimpleDraweeView ivMyAvatar, @NonNull ImageView ivMyLevel,
      @NonNull LinearLayout llMyInfo, @NonNull LinearLayout llUserFirst,
      @NonNull LinearLayout llUserSecond, @NonNull LinearLayout llUserThird,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TextView tvMyGrowthValue, @NonNull TextView tvMyName,
      @NonNull TextView tvMyRank, @NonNull TextView tvNameFirst, @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird, @NonNull TextView tvUpFirst, @NonNull TextView tvUpSecond,
      @NonNull TextView tvUpThird) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.ivAvatarDressFirst = ivAvatarDressFirst;
    this.ivAvatarDressSecond = ivAvatarDressSecond;
    this.ivAvatarDressThird = ivAvatarDressThird;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivLevelFirst = ivLevelFirst;
    this.ivLevelSecond = ivLevelSecond;
    this.ivLevelThird = ivLevelThird;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyLevel = ivMyLevel;
    this.llMyInfo = llMyInfo;
    this.llUserFirst = llUserFirst;
    this.llUserSecond = llUserSecond;
    this.llUserThird = llUserThird;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvMyGrowthValue = tvMyGrowthValue;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvUpFirst = tvUpFirst;
    this.tvUpSecond = tvUpSecond;
    this.tvUpThird = tvUpThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container and
   * the result is attached nowhere. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityFanCoilRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanCoilRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. This keeps bind working on the right view, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fan_coil_ranking, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. The root is added before bind runs, so a missing view still throws after it is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first stores its id in id. On a null result, break leaves the labeled block and
   * falls through to the throw with that id still set. For example, if only refresh_layout is
   * absent, all earlier lookups succeed and the message names refresh_layout. Each view is
   * searched for by id under rootView.
   */
  @NonNull
  public static ActivityFanCoilRankingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.ViewIds.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_dress_first;
      ImageView ivAvatarDressFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressFirst == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_dress_second;
      ImageView ivAvatarDressSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressSecond == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_dress_third;
      ImageView ivAvatarDressThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDressThird == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_first;
      SimpleDraweeView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_second;
      SimpleDraweeView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_third;
      SimpleDraweeView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level_first;
      ImageView ivLevelFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelFirst == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level_second;
      ImageView ivLevelSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSecond == null) {
        break missingId;
      }

      id = R.ViewIds.iv_level_third;
      ImageView ivLevelThird = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelThird == null) {
        break missingId;
      }

      id = R.ViewIds.iv_my_avatar;
      SimpleDraweeView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_my_level;
      ImageView ivMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLevel == null) {
        break missingId;
      }

      id = R.ViewIds.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_user_first;
      LinearLayout llUserFirst = ViewBindings.findChildViewById(rootView, id);
      if (llUserFirst == null) {
        break missingId;
      }

      id = R.ViewIds.ll_user_second;
      LinearLayout llUserSecond = ViewBindings.findChildViewById(rootView, id);
      if (llUserSecond == null) {
        break missingId;
      }

      id = R.ViewIds.ll_user_third;
      LinearLayout llUserThird = ViewBindings.findChildViewById(rootView, id);
      if (llUserThird == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast sits between the refresh_layout and tv_my_growth_value checks. A missing view
      // checked earlier is reported as a NullPointerException before the root type is tested. A
      // root that is not a LinearLayout throws ClassCastException only after those earlier lookups
      // pass.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_my_growth_value;
      TextView tvMyGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGrowthValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_first;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_second;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_third;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.ViewIds.tv_up_first;
      TextView tvUpFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUpFirst == null) {
        break missingId;
      }

      id = R.ViewIds.tv_up_second;
      TextView tvUpSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUpSecond == null) {
        break missingId;
      }

      id = R.ViewIds.tv_up_third;
      TextView tvUpThird = ViewBindings.findChildViewById(rootView, id);
      if (tvUpThird == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root used by getRoot and the public
      // rootView field.
      return new ActivityFanCoilRankingBinding(rootView_, contentView,
          ivAvatarDressFirst, ivAvatarDressSecond, ivAvatarDressThird, ivAvatarFirst, ivAvatarSecond,
          ivAvatarThird, ivLevelFirst, ivLevelSecond, ivLevelThird, ivMyAvatar, ivMyLevel,
          llMyInfo, llUserFirst, llUserSecond, llUserThird, recyclerView, refreshLayout, rootView_,
          tvMyGrowthValue, tvMyName, tvMyRank, tvNameFirst, tvNameSecond, tvNameThird, tvUpFirst,
          tvUpSecond, tvUpThird);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
