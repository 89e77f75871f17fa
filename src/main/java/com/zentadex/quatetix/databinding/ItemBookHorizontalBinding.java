/*
 * Binds the item_book_horizontal layout to typed final fields. The layout is a RelativeLayout root
 * with a divider, cover images, guard and recommend icons, two RelativeLayout containers and six
 * text views. The inflate overloads build the tree and hand it to bind, which checks each required
 * child in order and throws a NullPointerException naming the first one missing. Two fields,
 * rootView and itemRootView, refer to the same root object, so either one reaches the item's
 * outermost layout.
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

public final class ItemBookHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, not a child view, so changing its layout also changes
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemRootView;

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
   * Called only from bind, with every view already checked for null and with itemRootView equal to
   * rootView.
   */
  private ItemBookHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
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
  public static ItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached with addView, so parent must be non-null
    // when attachToParent is true. With attachToParent false, parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_book_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found. For example, a missing tv_rank produces a message ending in id/tv_rank.
    missingId: {
      // divider is looked up first, so a missing divider is reported even if other children are
      // also absent.
      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root layout itself serves as the item root view.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      // From here each lookup follows the same pattern, and the order decides which view is
      // reported when several are absent. For example, if both iv_guard and tv_author are missing,
      // only iv_guard is named.
      id = R.ViewIds.iv_bookcover;
      ShadowDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_guard;
      ImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_guard_dress;
      WrapContentDraweeView ivGuardDress = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardDress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bookcover;
      RelativeLayout rlBookcover = ViewBindings.findChildViewById(rootView, id);
      if (rlBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bookname;
      RelativeLayout rlBookname = ViewBindings.findChildViewById(rootView, id);
      if (rlBookname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookclassify;
      TextView tvBookclassify = ViewBindings.findChildViewById(rootView, id);
      if (tvBookclassify == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_booknum;
      TextView tvBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvBooknum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is cast a second time here. If the root is some other type, the earlier cast
      // already throws ClassCastException before the remaining lookups run, so this cast only
      // repeats it.
      return new ItemBookHorizontalBinding((RelativeLayout) rootView, divider, itemRootView,
          ivBookcover, ivGuard, ivGuardDress, ivRecommend, rlBookcover, rlBookname, tvAuthor,
          tvBookclassify, tvBookname, tvBooknum, tvIntro, tvRank);
    }
    // Resolves the integer id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
