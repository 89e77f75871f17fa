/*
 * Wraps the channel_section_layout_203 view tree, exposing a nested binding for the section head,
 * an ImageView, a RecyclerView, an inner ConstraintLayout and three TextViews. The inflate
 * overloads create the tree and end in bind. bind finds the children in the order head_root,
 * iv_cover, ry, top_recommend_nook_root, tv_intro, tv_tag, tv_title, and fails on the first one
 * that is absent. Fields are final, so one instance stays tied to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ChannelSectionLayout203Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChannelCommonSectionHeadBinding headRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final ConstraintLayout topRecommendNookRoot;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ChannelSectionLayout203Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChannelCommonSectionHeadBinding headRoot, @NonNull ImageView ivCover,
      @NonNull RecyclerView ry, @NonNull ConstraintLayout topRecommendNookRoot,
      @NonNull TextView tvIntro, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headRoot = headRoot;
    this.ivCover = ivCover;
    this.ry = ry;
    this.topRecommendNookRoot = topRecommendNookRoot;
    this.tvIntro = tvIntro;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSectionLayout203Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSectionLayout203Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.channel_section_layout_203, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSectionLayout203Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Only the first missing id is ever reported, because each null result leaves the block at
    // once. If head_root and iv_cover are found but ry is not, id holds ry when the break happens,
    // and getResourceName turns it into the name shown in the exception.
    missingId: {
      id = R.ViewIds.head_root;
      View headRoot = ViewBindings.findChildViewById(rootView, id);
      if (headRoot == null) {
        break missingId;
      }
      // The head_root view is wrapped in its own binding before the remaining lookups, so the
      // headRoot field gives typed access to the head's children rather than a bare View.
      ItemChannelCommonSectionHeadBinding binding_headRoot = ItemChannelCommonSectionHeadBinding.bind(headRoot);

      id = R.ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.ry;
      RecyclerView ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.ViewIds.top_recommend_nook_root;
      ConstraintLayout topRecommendNookRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRecommendNookRoot == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ChannelSectionLayout203Binding((ConstraintLayout) rootView, binding_headRoot,
          ivCover, ry, topRecommendNookRoot, tvIntro, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
