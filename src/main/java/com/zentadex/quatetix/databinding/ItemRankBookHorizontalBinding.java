/*
 * Binds the item_rank_book_horizontal layout, a RelativeLayout row, to a holder with fourteen
 * public views: a divider, the root again as itemRootView, four image views, two inner
 * RelativeLayout groups and six text views. inflate builds the view tree and passes it to bind,
 * which resolves the children one by one in a fixed order and stops at the first absent one. The
 * holder only keeps references to views; it adds no listeners and has no methods beyond getRoot
 * and the factories.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.ShadowDraweeView;
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public final class ItemRankBookHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as itemRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  /**
   * ivBookcover and ivGuardDress are typed as the custom ShadowDraweeView and
   * WrapContentDraweeView, so the layout's views with those IDs must be those classes or
   * subclasses; otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ShadowDraweeView ivBookcover;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final WrapContentDraweeView ivGuardDress;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final RelativeLayout rlBookcover;

  @NonNull
  public final RelativeLayout rlBookname;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookclassify;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvBooknum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so instances come only from bind after every reference has been checked to be
   * non-null.
   */
  private ItemRankBookHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout itemRootView, @NonNull ShadowDraweeView ivBookcover,
      @NonNull ImageView ivGuard, @NonNull WrapContentDraweeView ivGuardDress,
      @NonNull ImageView ivRecommend, @NonNull RelativeLayout rlBookcover,
      @NonNull RelativeLayout rlBookname, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookclassify, @NonNull TextView tvBookname, @NonNull TextView tvBooknum,
      @NonNull TextView tvIntro, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemRootView = itemRootView;
    this.ivBookcover = ivBookcover;
    this.ivGuard = ivGuard;
    this.ivGuardDress = ivGuardDress;
    this.ivRecommend = ivRecommend;
    this.rlBookcover = rlBookcover;
    this.rlBookname = rlBookname;
    this.tvAuthor = tvAuthor;
    this.tvBookclassify = tvBookclassify;
    this.tvBookname = tvBookname;
    this.tvBooknum = tvBooknum;
    this.tvIntro = tvIntro;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's root, not the parent; the
    // manual addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_book_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBookHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as plain View, so any view class carrying the divider ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.ViewIds.divider);
      if (divider == null) {
        id = R.ViewIds.divider;
        break missingId;
      }

      // The root is cast after the divider check but before the remaining lookups, so a root that
      // is not a RelativeLayout throws ClassCastException here even if later children are also
      // missing.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      ShadowDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bookcover);
      if (ivBookcover == null) {
        id = R.ViewIds.iv_bookcover;
        break missingId;
      }

      ImageView ivGuard = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_guard);
      if (ivGuard == null) {
        id = R.ViewIds.iv_guard;
        break missingId;
      }

      WrapContentDraweeView ivGuardDress = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_guard_dress);
      if (ivGuardDress == null) {
        id = R.ViewIds.iv_guard_dress;
        break missingId;
      }

      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_recommend);
      if (ivRecommend == null) {
        id = R.ViewIds.iv_recommend;
        break missingId;
      }

      RelativeLayout rlBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_bookcover);
      if (rlBookcover == null) {
        id = R.ViewIds.rl_bookcover;
        break missingId;
      }

      RelativeLayout rlBookname = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_bookname);
      if (rlBookname == null) {
        id = R.ViewIds.rl_bookname;
        break missingId;
      }

      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_author);
      if (tvAuthor == null) {
        id = R.ViewIds.tv_author;
        break missingId;
      }

      TextView tvBookclassify = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bookclassify);
      if (tvBookclassify == null) {
        id = R.ViewIds.tv_bookclassify;
        break missingId;
      }

      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bookname);
      if (tvBookname == null) {
        id = R.ViewIds.tv_bookname;
        break missingId;
      }

      TextView tvBooknum = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_booknum);
      if (tvBooknum == null) {
        id = R.ViewIds.tv_booknum;
        break missingId;
      }

      TextView tvIntro = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_intro);
      if (tvIntro == null) {
        id = R.ViewIds.tv_intro;
        break missingId;
      }

      TextView tvRank = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_rank);
      if (tvRank == null) {
        id = R.ViewIds.tv_rank;
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as itemRootView, which is why
      // the constructor takes fifteen arguments for fourteen public fields.
      return new ItemRankBookHorizontalBinding((RelativeLayout) rootView, divider, itemRootView,
          ivBookcover, ivGuard, ivGuardDress, ivRecommend, rlBookcover, rlBookname, tvAuthor,
          tvBookclassify, tvBookname, tvBooknum, tvIntro, tvRank);
    }
    // Example: if iv_guard is absent, id holds R.ViewIds.iv_guard and the message ends with its
    // resource name; later lookups such as tv_author are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
