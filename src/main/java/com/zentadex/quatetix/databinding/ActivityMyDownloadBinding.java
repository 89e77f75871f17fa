/*
 * Binds the activity_my_download layout to typed final fields: a back ImageView inside the
 * RelativeLayout rl_navigation, a SlidingTabLayout, a ViewPager and the tv_available_storage
 * TextView, all under a LinearLayout root. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first id that resolves
 * to nothing. Nothing here links tabLayout to viewPager; that is left to the code using the
 * binding.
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
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlNavigation;

  /**
   * Same object as root; both come from the single rootView passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAvailableStorage;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyDownloadBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlNavigation, @NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvAvailableStorage,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.ivBack = ivBack;
    this.rlNavigation = rlNavigation;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvAvailableStorage = tvAvailableStorage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only. When attachToParent is true, the tree is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if rl_navigation exists but tab_layout does not,
    // the break happens with id set to tab_layout, and the message names it.
    missingId: {
      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.rl_navigation;
      RelativeLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigation == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a LinearLayout fails here with
      // ClassCastException after iv_back and rl_navigation have been found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_available_storage;
      TextView tvAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStorage == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyDownloadBinding((LinearLayout) rootView, ivBack, rlNavigation, rootView1,
          tabLayout, tvAvailableStorage, viewPager);
    }
    // The message is built from the resource name rather than the raw integer, so a missing pager
    // reads as package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
