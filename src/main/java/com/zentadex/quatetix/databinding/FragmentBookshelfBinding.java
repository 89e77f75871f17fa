/*
 * Binds the bookshelf fragment layout. `inflate` builds the view tree from
 * `R.layout.fragment_bookshelf` and passes its root to `bind`. `bind` looks up twenty-three
 * required child views by ID and hands them, with the root, to the private constructor. Callers
 * then reach views through final fields without repeated lookups. `bind` stops at the first lookup
 * that returns null and throws a `NullPointerException` naming that ID, so every field of a
 * returned binding is non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from `bind`, since the constructor is private, and every reference is final,
 * so a binding never mixes views from two inflations.
 */
public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSign;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivAnimationContent;

  @NonNull
  public final SimpleDraweeView ivAnimationCover;

  @NonNull
  public final ImageView ivDailySign;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SimpleDraweeView ivFloating;

  @NonNull
  public final ImageView ivReadRecord;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDaySign;

  @NonNull
  public final RelativeLayout rlDeleteFollow;

  /**
   * The root itself, never looked up by ID in `bind`, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final TextView tvAddBookTip;

  @NonNull
  public final TextView tvOptionAll;

  @NonNull
  public final TextView tvOptionCancel;

  @NonNull
  public final TextView tvQuickSignTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNavigationLine;

  /**
   * Stores references only. All checks happen in `bind`, the sole caller, which reaches this point
   * only after every lookup returned non-null.
   */
  private FragmentBookshelfBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnSign,
      @NonNull RelativeLayout contentView, @NonNull ImageView ivAnimationContent,
      @NonNull SimpleDraweeView ivAnimationCover, @NonNull ImageView ivDailySign,
      @NonNull ImageView ivEdit, @NonNull SimpleDraweeView ivFloating,
      @NonNull ImageView ivReadRecord, @NonNull ImageView ivSearch, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llNavigation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDaySign,
      @NonNull RelativeLayout rlDeleteFollow, @NonNull RelativeLayout rootView,
      @NonNull HeaderViewPager scrollableLayout, @NonNull TextView tvAddBookTip,
      @NonNull TextView tvOptionAll, @NonNull TextView tvOptionCancel,
      @NonNull TextView tvQuickSignTip, @NonNull TextView tvTitle, @NonNull View viewNavigationLine) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnSign = btnSign;
    this.contentView = contentView;
    this.ivAnimationContent = ivAnimationContent;
    this.ivAnimationCover = ivAnimationCover;
    this.ivDailySign = ivDailySign;
    this.ivEdit = ivEdit;
    this.ivFloating = ivFloating;
    this.ivReadRecord = ivReadRecord;
    this.ivSearch = ivSearch;
    this.ivSwitch = ivSwitch;
    this.llNavigation = llNavigation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlDaySign = rlDaySign;
    this.rlDeleteFollow = rlDeleteFollow;
    this.rootView = rootView;
    this.scrollableLayout = scrollableLayout;
    this.tvAddBookTip = tvAddBookTip;
    this.tvOptionAll = tvOptionAll;
    this.tvOptionCancel = tvOptionCancel;
    this.tvQuickSignTip = tvQuickSignTip;
    this.tvTitle = tvTitle;
    this.viewNavigationLine = viewNavigationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no `LayoutParams` from a
    // container; this suits callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and `parent` only supplies the root's
    // `LayoutParams`. With attach true the inflater would return `parent` instead, and `bind`
    // would then receive the wrong view and fail its `RelativeLayout` cast.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    // Passing `attachToParent` true with a null parent throws a `NullPointerException` at
    // `addView`, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches `fragment_bookshelf`. `rootView` must itself be a
   * `RelativeLayout`, or the cast further down throws `ClassCastException`.
   */
  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns `id` before its lookup, so when a break leaves the block, `id` still holds
    // the failed ID. For example, with `btn_close` present but `btn_sign` absent, `id` is
    // `R.ViewIds.btn_sign` at the break.
    missingId: {
      id = R.ViewIds.btn_close;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // another class throws `ClassCastException` rather than taking the missing-ID path.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_sign;
      ImageButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_animation_content;
      ImageView ivAnimationContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationContent == null) {
        break missingId;
      }

      id = R.ViewIds.iv_animation_cover;
      SimpleDraweeView ivAnimationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_daily_sign;
      ImageView ivDailySign = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySign == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_floating;
      SimpleDraweeView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.ViewIds.iv_read_record;
      ImageView ivReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivReadRecord == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.ViewIds.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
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

      id = R.ViewIds.rl_day_sign;
      RelativeLayout rlDaySign = ViewBindings.findChildViewById(rootView, id);
      if (rlDaySign == null) {
        break missingId;
      }

      id = R.ViewIds.rl_delete_follow;
      RelativeLayout rlDeleteFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteFollow == null) {
        break missingId;
      }

      // The cast comes after sixteen lookups. If the root is not a `RelativeLayout` but one of
      // those earlier IDs is missing, the missing-ID error wins; otherwise `ClassCastException` is
      // thrown here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.ViewIds.scrollable_layout;
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add_book_tip;
      TextView tvAddBookTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_option_all;
      TextView tvOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_option_cancel;
      TextView tvOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_quick_sign_tip;
      TextView tvQuickSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSignTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as plain `View`, so any view class carrying this ID is accepted.
      id = R.ViewIds.view_navigation_line;
      View viewNavigationLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigationLine == null) {
        break missingId;
      }

      // `rootLayout` fills both `rootView_` and `rootView`.
      return new FragmentBookshelfBinding(rootLayout, btnClose, btnSign, contentView,
          ivAnimationContent, ivAnimationCover, ivDailySign, ivEdit, ivFloating, ivReadRecord,
          ivSearch, ivSwitch, llNavigation, recyclerView, refreshLayout, rlDaySign, rlDeleteFollow,
          rootLayout, scrollableLayout, tvAddBookTip, tvOptionAll, tvOptionCancel, tvQuickSignTip,
          tvTitle, viewNavigationLine);
    }
    // Reached only through a break. `getResourceName` turns the numeric ID into its full
    // `package:id/entry` name, and throws `Resources.NotFoundException` for an ID these resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry of the first view not found, for example `id/tv_title` when
    // every earlier lookup succeeded and `tv_title` is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
