/*
 * Binds the avatar-dress layout, a LinearLayout root containing an AppBarLayout, a
 * CollapsingToolbarLayout, two Fresco SimpleDraweeView images and a SlidingTabLayout. It also
 * holds a ViewPager, a Button, an ImageView, a RelativeLayout and two TextViews. Both inflate
 * overloads end in bind, which checks the eleven children in field order and constructs the
 * binding only when all are present. The resulting fields are final, and getRoot and the public
 * rootView field return the same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityAvatarDressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSetNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final SimpleDraweeView ivUserHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after all eleven lookups passed; that is what backs
   * the NonNull annotation on every field.
   */
  private ActivityAvatarDressBinding(@NonNull LinearLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSetNow,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout contentView,
      @NonNull SimpleDraweeView ivDress, @NonNull SimpleDraweeView ivUserHead,
      @NonNull ImageView ivVip, @NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvOpenMember,
      @NonNull TextView tvPrompt, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.btnSetNow = btnSetNow;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.ivDress = ivDress;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvOpenMember = tvOpenMember;
    this.tvPrompt = tvPrompt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAvatarDressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, with parent used only
    // for layout params. The addView that follows therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarDressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_set_now;
      Button btnSetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNow == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = ViewIds.iv_user_head;
      SimpleDraweeView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The cast is placed after seven lookups. A root that is not a LinearLayout is reported as a
      // missing view if any of those seven is absent, and as ClassCastException otherwise.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = ViewIds.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      // The ViewPager is the last lookup, so its absence is only detected after every other child
      // was found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here for rootView_, while the local rootView_ goes to the public
      // rootView field, so both fields end up holding the same object.
      return new ActivityAvatarDressBinding((LinearLayout) rootView, appBarLayout, btnSetNow,
          collapsingToolbar, contentView, ivDress, ivUserHead, ivVip, rootView_, tabLayout,
          tvOpenMember, tvPrompt, viewPager);
    }
    // id still holds the failed ID; for example, with iv_vip absent the message names iv_vip, and
    // tab_layout and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
