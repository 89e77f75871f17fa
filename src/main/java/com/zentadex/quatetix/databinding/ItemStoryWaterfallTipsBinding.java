/*
 * Binds item_story_waterfall_tips, a QMUILinearLayout root with one SimpleDraweeView. The inflate
 * overloads create the tree and route it through bind. bind requires that one child and reuses the
 * root as llContent, so the holder exposes the same root view under two names.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemStoryWaterfallTipsBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final QMUILinearLayout llContent;

  private ItemStoryWaterfallTipsBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull QMUILinearLayout llContent) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryWaterfallTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryWaterfallTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. With attachToParent true, the later addView
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_story_waterfall_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryWaterfallTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only iv_bookcover is searched in this block, so it is the only id the exception below can
    // ever name.
    missingId: {
      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      // The root is cast rather than searched for, which gives llContent and rootView one
      // identity; a non-QMUILinearLayout root throws ClassCastException.
      QMUILinearLayout llContent = (QMUILinearLayout) rootView;

      return new ItemStoryWaterfallTipsBinding((QMUILinearLayout) rootView, ivBookcover,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
