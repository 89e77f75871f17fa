/*
 * Binds the activity_read_comic layout: a FrameLayout root plus eighteen required descendants,
 * including an app bar with a toolbar, a list, a pager-style recycler view, a zoomable recycler
 * view, and several menu image and text views. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds each child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. A binding therefore exists only when every
 * field refers to a real view, and callers can use the fields without null checks.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.rvp.RecyclerViewPager;
import com.zentadex.quatetix.widget.zoomrv.ZoomableRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReadComicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablTopMenu;

  @NonNull
  public final ImageButton btnNightMode;

  @NonNull
  public final ImageView ivCatback;

  @NonNull
  public final ImageView ivChangeSort;

  @NonNull
  public final ImageView ivMenuShare;

  @NonNull
  public final ImageView ivMenuToBookcover;

  @NonNull
  public final LinearLayout llBookCategroy;

  @NonNull
  public final LinearLayout llReadBottomMenu;

  @NonNull
  public final ListView lvCategory;

  /**
   * Required like every other field, so the layout must contain both this pager and
   * zoomRecyclerView, or bind fails.
   */
  @NonNull
  public final RecyclerViewPager pageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvMenuCategory;

  @NonNull
  public final TextView tvMenuComment;

  @NonNull
  public final TextView tvMenuCommentCount;

  @NonNull
  public final TextView tvMenuGuard;

  @NonNull
  public final TextView tvMenuSetting;

  @NonNull
  public final ZoomableRecyclerView zoomRecyclerView;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what makes the
   * NonNull annotations on these fields hold.
   */
  private ActivityReadComicBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablTopMenu,
      @NonNull ImageButton btnNightMode, @NonNull ImageView ivCatback,
      @NonNull ImageView ivChangeSort, @NonNull ImageView ivMenuShare,
      @NonNull ImageView ivMenuToBookcover, @NonNull LinearLayout llBookCategroy,
      @NonNull LinearLayout llReadBottomMenu, @NonNull ListView lvCategory,
      @NonNull RecyclerViewPager pageRecyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvBookName, @NonNull TextView tvMenuCategory,
      @NonNull TextView tvMenuComment, @NonNull TextView tvMenuCommentCount,
      @NonNull TextView tvMenuGuard, @NonNull TextView tvMenuSetting,
      @NonNull ZoomableRecyclerView zoomRecyclerView) {
    this.rootView = rootView;
    this.ablTopMenu = ablTopMenu;
    this.btnNightMode = btnNightMode;
    this.ivCatback = ivCatback;
    this.ivChangeSort = ivChangeSort;
    this.ivMenuShare = ivMenuShare;
    this.ivMenuToBookcover = ivMenuToBookcover;
    this.llBookCategroy = llBookCategroy;
    this.llReadBottomMenu = llReadBottomMenu;
    this.lvCategory = lvCategory;
    this.pageRecyclerView = pageRecyclerView;
    this.toolbar = toolbar;
    this.tvBookName = tvBookName;
    this.tvMenuCategory = tvMenuCategory;
    this.tvMenuComment = tvMenuComment;
    this.tvMenuCommentCount = tvMenuCommentCount;
    this.tvMenuGuard = tvMenuGuard;
    this.tvMenuSetting = tvMenuSetting;
    this.zoomRecyclerView = zoomRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadComicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here; attaching is done by hand next, so
    // bind always receives the layout's own root. A true attachToParent with a null parent throws
    // when addView is called.
    View root = inflater.inflate(R.layout.activity_read_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadComicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.abl_top_menu;
      // The lookup result is assigned to a typed local, so if the view with this id is of another
      // class, a ClassCastException is thrown at this assignment instead of the missing-view
      // exception. The same holds for every lookup below.
      AppBarLayout ablTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ablTopMenu == null) {
        break missingId;
      }

      id = R.id.btn_night_mode;
      ImageButton btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

      id = R.id.iv_catback;
      ImageView ivCatback = ViewBindings.findChildViewById(rootView, id);
      if (ivCatback == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.id.iv_menu_share;
      ImageView ivMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuShare == null) {
        break missingId;
      }

      id = R.id.iv_menu_to_bookcover;
      ImageView ivMenuToBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuToBookcover == null) {
        break missingId;
      }

      id = R.id.ll_book_categroy;
      LinearLayout llBookCategroy = ViewBindings.findChildViewById(rootView, id);
      if (llBookCategroy == null) {
        break missingId;
      }

      id = R.id.ll_read_bottom_menu;
      LinearLayout llReadBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llReadBottomMenu == null) {
        break missingId;
      }

      id = R.id.lv_category;
      ListView lvCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvCategory == null) {
        break missingId;
      }

      // RecyclerViewPager comes from the app's own widget package; the view under this id must be
      // that class or a subclass for the assignment to succeed.
      id = R.id.page_recycler_view;
      RecyclerViewPager pageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so a platform Toolbar under this id would fail the
      // assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_menu_category;
      TextView tvMenuCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCategory == null) {
        break missingId;
      }

      id = R.id.tv_menu_comment;
      TextView tvMenuComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuComment == null) {
        break missingId;
      }

      id = R.id.tv_menu_comment_count;
      TextView tvMenuCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_guard;
      TextView tvMenuGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuGuard == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      TextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.zoom_recycler_view;
      ZoomableRecyclerView zoomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zoomRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView runs only after all eighteen lookups succeed, so a
      // missing child is reported before a wrong root type would be.
      return new ActivityReadComicBinding((FrameLayout) rootView, ablTopMenu, btnNightMode,
          ivCatback, ivChangeSort, ivMenuShare, ivMenuToBookcover, llBookCategroy, llReadBottomMenu,
          lvCategory, pageRecyclerView, toolbar, tvBookName, tvMenuCategory, tvMenuComment,
          tvMenuCommentCount, tvMenuGuard, tvMenuSetting, zoomRecyclerView);
    }
    // Reached only via break. For example, with abl_top_menu through lv_category present and
    // page_recycler_view absent, the message names page_recycler_view, and the remaining lookups,
    // including zoom_recycler_view, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
