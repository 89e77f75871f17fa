/*
 * Binds the activity_profile_info layout, whose root is a FrameLayout, to fourteen typed child
 * views. These are an app bar with a collapsing toolbar and a toolbar, a tab layout and view
 * pager, two SimpleDraweeView images, two image views, three text views and two relative layouts.
 * inflate creates the layout root and passes it to bind, which checks each id in a fixed order. It
 * builds the binding only when every view is found, and otherwise throws with the first absent id.
 * Unlike the LinearLayout-rooted bindings here, the root sits in one private field read by
 * getRoot, with no public alias.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * The only handle on the root; this binding has no public rootView field, so callers use
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final SimpleDraweeView ivDress;

  @NonNull
  public final ImageView ivPaylevel;

  @NonNull
  public final SimpleDraweeView ivUserHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJointime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for null
   * first.
   */
  private ActivityProfileInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout contentView, @NonNull SimpleDraweeView ivDress,
      @NonNull ImageView ivPaylevel, @NonNull SimpleDraweeView ivUserHead, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlUser, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvJointime, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentView = contentView;
    this.ivDress = ivDress;
    this.ivPaylevel = ivPaylevel;
    this.ivUserHead = ivUserHead;
    this.ivVip = ivVip;
    this.rlUser = rlUser;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvJointime = tvJointime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the FrameLayout root, not parent, and
    // attaches afterwards when asked. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom with id set first, so the thrown message names the earliest
    // missing id. For example, if only toolbar is absent, nine lookups succeed before the tenth
    // breaks, and the name for R.id.toolbar is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_dress;
      SimpleDraweeView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.id.iv_paylevel;
      ImageView ivPaylevel = ViewBindings.findChildViewById(rootView, id);
      if (ivPaylevel == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      SimpleDraweeView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_jointime;
      TextView tvJointime = ViewBindings.findChildViewById(rootView, id);
      if (tvJointime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. It runs only after
      // all fourteen lookups pass, so a missing child is reported before a wrong root type.
      return new ActivityProfileInfoBinding((FrameLayout) rootView, appBarLayout, collapsingToolbar,
          contentView, ivDress, ivPaylevel, ivUserHead, ivVip, rlUser, tabLayout, toolbar,
          tvJointime, tvName, tvTitle, viewPager);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
