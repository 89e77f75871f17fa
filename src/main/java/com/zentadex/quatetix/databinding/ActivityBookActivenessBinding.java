/*
 * Binds the book-activeness layout, a LinearLayout root with a ConstraintLayout, a
 * SimpleDraweeView avatar, three TextViews, a SlidingTabLayout and a ViewPager. The inflate
 * overloads inflate the layout, optionally attach it, and pass it to bind. bind resolves the seven
 * children in order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing view's resource.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityBookActivenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout clMyInfo;

  @NonNull
  public final SimpleDraweeView ivMyAvatar;

  /**
   * Not a child view: holds the same LinearLayout as rootView_, so binding.rootView and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final TextView tvMyLevelValue;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only once every lookup has returned a view, which keeps the NonNull
   * fields valid.
   */
  private ActivityBookActivenessBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout clMyInfo, @NonNull SimpleDraweeView ivMyAvatar,
      @NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvMyLevel, @NonNull TextView tvMyLevelValue, @NonNull TextView tvMyName,
      @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.clMyInfo = clMyInfo;
    this.ivMyAvatar = ivMyAvatar;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvMyLevel = tvMyLevel;
    this.tvMyLevelValue = tvMyLevelValue;
    this.tvMyName = tvMyName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookActivenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookActivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from that parent.
    // Attaching is done by addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_activeness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookActivenessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.cl_my_info;
      ConstraintLayout clMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMyInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_my_avatar;
      SimpleDraweeView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      // The cast comes after the cl_my_info and iv_my_avatar lookups; if either is missing, the
      // missing-view error is thrown before the root's type is ever checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_my_level;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_my_level_value;
      TextView tvMyLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevelValue == null) {
        break missingId;
      }

      id = ViewIds.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor receives the root twice, once cast here and once as the local rootView_,
      // filling both root fields with the same object.
      return new ActivityBookActivenessBinding((LinearLayout) rootView, clMyInfo, ivMyAvatar,
          rootView_, tabLayout, tvMyLevel, tvMyLevelValue, tvMyName, viewPager);
    }
    // id names the failed lookup; for example, when tv_my_level_value is absent it is reported,
    // and tv_my_name and view_pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
