/*
 * Maps the views of the activity_fan_coil_detail layout to typed final fields. inflate builds that
 * tree, optionally adds it to a parent, and passes it to bind. bind looks up eighteen children by
 * ID in alphabetical order, casts the root to LinearLayout, and calls the private constructor only
 * if every lookup succeeded; otherwise it throws with the first missing ID. The views come from
 * the platform, ConstraintLayout, SlidingTabLayout, HeaderViewPager and the app's own widgets, and
 * each field's type must match its element in the layout. The root object is held in both
 * rootView_ and rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zentadex.quatetix.widget.DetailViewPager;
import com.zentadex.quatetix.widget.NestedScrollTopView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.widget.HeaderViewPager;

/**
 * Instances come only from bind, since the constructor is private, so every field of a live
 * binding refers to a view that was found.
 */
public final class ActivityFanCoilDetailBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it always holds the same instance as the public rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRenewal;

  @NonNull
  public final ConstraintLayout clMyInfo;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final SimpleDraweeView ivFanCoilAvatar;

  @NonNull
  public final SimpleDraweeView ivMyAvatar;

  @NonNull
  public final ImageView ivMyLevel;

  /**
   * Typed NestedScrollTopView; the element with ID rl_head must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollTopView rlHead;

  @NonNull
  public final RelativeLayout rlQuestion;

  /**
   * Typed with the HeaderViewPager class from its library; as with rlHead, a type mismatch with
   * the layout surfaces as ClassCastException in bind, not as a missing view.
   */
  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvFanCoilCount;

  @NonNull
  public final TextView tvFanCoilIntro;

  @NonNull
  public final TextView tvFanCoilName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinCondition;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final DetailViewPager viewpager;

  /**
   * Arguments run in alphabetical ID order with the root placed by the name rootView after
   * rlQuestion. Seven TextView parameters sit side by side, so a reordering compiles but binds the
   * wrong text views.
   */
  private ActivityFanCoilDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnRenewal, @NonNull ConstraintLayout clMyInfo,
      @NonNull RelativeLayout contentView, @NonNull SimpleDraweeView ivFanCoilAvatar,
      @NonNull SimpleDraweeView ivMyAvatar, @NonNull ImageView ivMyLevel,
      @NonNull NestedScrollTopView rlHead, @NonNull RelativeLayout rlQuestion,
      @NonNull LinearLayout rootView, @NonNull HeaderViewPager scrollableLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvFanCoilCount,
      @NonNull TextView tvFanCoilIntro, @NonNull TextView tvFanCoilName, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinCondition, @NonNull TextView tvMyName, @NonNull TextView tvMyTime,
      @NonNull DetailViewPager viewpager) {
    this.rootView_ = rootView_;
    this.btnRenewal = btnRenewal;
    this.clMyInfo = clMyInfo;
    this.contentView = contentView;
    this.ivFanCoilAvatar = ivFanCoilAvatar;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyLevel = ivMyLevel;
    this.rlHead = rlHead;
    this.rlQuestion = rlQuestion;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.tvFanCoilCount = tvFanCoilCount;
    this.tvFanCoilIntro = tvFanCoilIntro;
    this.tvFanCoilName = tvFanCoilName;
    this.tvJoin = tvJoin;
    this.tvJoinCondition = tvJoinCondition;
    this.tvMyName = tvMyName;
    this.tvMyTime = tvMyTime;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, the same object as rootView.
    return rootView_;
  }

  @NonNull
  public static ActivityFanCoilDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not applied to any container and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanCoilDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so inflate returns the layout's root and not parent, which is
    // what bind needs; a real attach follows below.
    View root = inflater.inflate(R.layout.activity_fan_coil_detail, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanCoilDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Every break jumps past the return at the end of this block to the throw, so control leaves
    // the block normally only after a failed lookup.
    missingId: {
      // Example: if btn_renewal, cl_my_info and contentView are found but iv_fan_coil_avatar is
      // not, the fourth check breaks with id set to R.ViewIds.iv_fan_coil_avatar, and the fourteen
      // later lookups never run.
      id = R.ViewIds.btn_renewal;
      Button btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.ViewIds.cl_my_info;
      ConstraintLayout clMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMyInfo == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fan_coil_avatar;
      SimpleDraweeView ivFanCoilAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFanCoilAvatar == null) {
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

      id = R.ViewIds.rl_head;
      NestedScrollTopView rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.ViewIds.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      // No lookup is made for the root; a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.ViewIds.scrollableLayout;
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fan_coil_count;
      TextView tvFanCoilCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCoilCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fan_coil_intro;
      TextView tvFanCoilIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCoilIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fan_coil_name;
      TextView tvFanCoilName = ViewBindings.findChildViewById(rootView, id);
      if (tvFanCoilName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_join_condition;
      TextView tvJoinCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCondition == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_time;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      // The final check; getting past it means all eighteen views were found.
      id = R.ViewIds.viewpager;
      DetailViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again for rootView_ while rootView2 goes to rootView, so getRoot and the
      // public field share one instance.
      return new ActivityFanCoilDetailBinding((LinearLayout) rootView, btnRenewal, clMyInfo,
          contentView, ivFanCoilAvatar, ivMyAvatar, ivMyLevel, rlHead, rlQuestion, rootView2,
          scrollableLayout, tabLayout, tvFanCoilCount, tvFanCoilIntro, tvFanCoilName, tvJoin,
          tvJoinCondition, tvMyName, tvMyTime, viewpager);
    }
    // Only reached after a break, with id holding the failed lookup; the numeric ID becomes a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null result, so callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
