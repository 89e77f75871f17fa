/*
 * Binds the activity_read_encourage_v2 layout: a RelativeLayout root with an app bar, a
 * coordinator layout wrapping a nested scroll view, a banner view, and several image and text
 * views. Both inflate overloads pass the inflated root to bind. bind looks up each required child
 * in field order, records the root itself in the root field, and throws naming the first absent id
 * if a lookup fails. A finished binding therefore holds a non-null view in every field. getRoot()
 * and the root field give the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public final class ActivityReadEncourageV2Binding implements ViewBinding {
  /**
   * The view passed to bind. It is exposed both through getRoot() and through the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final LinearLayout llGuardRoot;

  @NonNull
  public final Banner recommendBanner;

  /**
   * Filled from rootView by cast rather than by a lookup, so it is always the layout root and
   * never a descendant.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CoordinatorLayout scrollRootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterContent;

  /**
   * Declared as an ImageView, so the layout's view under tv_continue_read must be an ImageView or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvContinueRead;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvTitle;

  private ActivityReadEncourageV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivScrollTop, @NonNull LinearLayout llGuardRoot,
      @NonNull Banner recommendBanner, @NonNull RelativeLayout root,
      @NonNull CoordinatorLayout scrollRootLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterContent,
      @NonNull ImageView tvContinueRead, @NonNull TextView tvGuard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.ivScrollTop = ivScrollTop;
    this.llGuardRoot = llGuardRoot;
    this.recommendBanner = recommendBanner;
    this.root = root;
    this.scrollRootLayout = scrollRootLayout;
    this.scrollView = scrollView;
    this.tvBookName = tvBookName;
    this.tvChapterContent = tvChapterContent;
    this.tvContinueRead = tvContinueRead;
    this.tvGuard = tvGuard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadEncourageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadEncourageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachment happens by hand next so bind gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_encourage_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadEncourageV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and each one searches only beneath rootView, so the root's own
      // id is never matched here.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.ll_guard_root;
      LinearLayout llGuardRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGuardRoot == null) {
        break missingId;
      }

      id = R.id.recommend_banner;
      // Banner comes from a third-party library; the view under this id must be that class for the
      // typed assignment to succeed.
      Banner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here after the first five children are found, before
      // scroll_root_layout and the later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll_root_layout;
      CoordinatorLayout scrollRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      TextView tvChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tv_continue_read;
      // A view of another class under this id throws a ClassCastException at this assignment, not
      // the missing-view exception.
      ImageView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.id.tv_guard;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is passed as both rootView and root, so
      // the two fields can never differ.
      return new ActivityReadEncourageV2Binding((RelativeLayout) rootView, appbarLayout, ivBack,
          ivScrollTop, llGuardRoot, recommendBanner, root, scrollRootLayout, scrollView, tvBookName,
          tvChapterContent, tvContinueRead, tvGuard, tvTitle);
    }
    // Reached only through a break. For example, if appbar_layout through recommend_banner are
    // found but scroll_root_layout is not, the message names scroll_root_layout, and scrollView,
    // the text views and tvContinueRead are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
