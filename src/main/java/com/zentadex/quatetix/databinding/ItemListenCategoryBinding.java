/*
 * Wraps an inflated item_listen_category layout so callers reach its root RelativeLayout and five
 * child views through fields rather than their own lookups. Both inflate overloads inflate the
 * layout and hand the root to bind, which resolves every child by ID and either builds the
 * instance or throws. The constructor is private, so each instance comes from bind after all five
 * children have been checked.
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

/**
 * A view binding for layout 'item_listen_category.xml'.
 */
public final class ItemListenCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListeningAnimation;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlCatalog;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterSize;

  private ItemListenCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListeningAnimation, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlCatalog, @NonNull TextView tvChapter,
      @NonNull TextView tvChapterSize) {
    this.rootView = rootView;
    this.ivListeningAnimation = ivListeningAnimation;
    this.ivVip = ivVip;
    this.rlCatalog = rlCatalog;
    this.tvChapter = tvChapter;
    this.tvChapterSize = tvChapterSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ItemListenCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends its layout params here, because attaching waits for the step
    // below; attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.item_listen_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Children are looked up in the order shown, so when several are absent only the first is
    // named; with both iv_vip and tv_chapter missing, the message names iv_vip.
    missingId: {
      id = R.ViewIds.iv_listening_animation;
      ImageView ivListeningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivListeningAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.ViewIds.rl_catalog;
      RelativeLayout rlCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rlCatalog == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter_size;
      TextView tvChapterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterSize == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemListenCategoryBinding((RelativeLayout) rootView, ivListeningAnimation, ivVip,
          rlCatalog, tvChapter, tvChapterSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
