/*
 * Binds the channel_item_section_child_ranking_204 layout: a cover ImageView, a rank ImageView and
 * three TextViews under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * and bind can also wrap an existing tree. bind looks the children up in a fixed order: iv_cover,
 * tv_book_name, tv_book_tag, tv_intro, tv_rank. It returns the holder once all are found, or
 * throws for the first one missing.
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
import com.zentadex.quatetix.R.ViewIds;

public final class ChannelItemSectionChildRanking204Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTag;

  @NonNull
  public final TextView tvIntro;

  /**
   * Holds an ImageView; the layout must give tv_rank that type.
   */
  @NonNull
  public final ImageView tvRank;

  private ChannelItemSectionChildRanking204Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout root, @NonNull TextView tvBookName,
      @NonNull TextView tvBookTag, @NonNull TextView tvIntro, @NonNull ImageView tvRank) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvBookName = tvBookName;
    this.tvBookTag = tvBookTag;
    this.tvIntro = tvIntro;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemSectionChildRanking204Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemSectionChildRanking204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only attached by hand below; attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.channel_item_section_child_ranking_204, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemSectionChildRanking204Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // root and rootView are the same object, so the root field duplicates getRoot(); the cast is
      // done before the remaining lookups, so a non-ConstraintLayout root fails here even if later
      // children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = ViewIds.tv_book_tag;
      TextView tvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTag == null) {
        break missingId;
      }

      id = ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      // The view found for tv_rank is assigned to an ImageView, so a view of another type under
      // that id fails with ClassCastException rather than taking the missing-view path.
      ImageView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ChannelItemSectionChildRanking204Binding((ConstraintLayout) rootView, ivCover,
          root, tvBookName, tvBookTag, tvIntro, tvRank);
    }
    // id holds whichever of the five lookups failed first, e.g. tv_book_tag when the cover and
    // book name were found but the tag was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
