/*
 * Gives typed access to the views of the item_banner_end_page_recommend_book layout: an ImageView
 * and four TextViews under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind, which can also be called directly on an already inflated view. bind finds each child by
 * ID and builds the binding only when all five exist. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first ID not found.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemBannerEndPageRecommendBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJoinBookshelf;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerEndPageRecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvIntro, @NonNull TextView tvJoinBookshelf,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIntro = tvIntro;
    this.tvJoinBookshelf = tvJoinBookshelf;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerEndPageRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout parameters from any parent. The
    // attach branch is skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerEndPageRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_end_page_recommend_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerEndPageRecommendBookBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups go cover, intro, join_bookshelf, tag, then title. If tv_tag is missing,
    // three lookups succeed, the fourth breaks out with id at R.id.tv_tag, and tv_title is never
    // searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_bookshelf;
      TextView tvJoinBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemBannerEndPageRecommendBookBinding((ConstraintLayout) rootView, ivCover,
          tvIntro, tvJoinBookshelf, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
