/*
 * Binds the book category layout, whose root is a LinearLayout, to typed references for its
 * content container, fast scroller, sort-change icon, list and refresh layout. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated root to
 * bind. Both paths end in bind, which finds every child before the private constructor runs, so
 * each public field is set once and is never null afterwards.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for this field and for the public rootView
   * field, so both name one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final ImageView ivChangeSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  private ActivityBookCategoryBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout contentView, @NonNull FastScroller fastscroll,
      @NonNull ImageView ivChangeSort, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.fastscroll = fastscroll;
    this.ivChangeSort = ivChangeSort;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, but a non-null parent still supplies layout
    // params for the root; if attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if recycler_view is
    // absent, id still holds R.id.recycler_view when the block is left, so refresh_layout is never
    // searched.
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all five children are found; a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new ActivityBookCategoryBinding(rootView_, contentView, fastscroll,
          ivChangeSort, recyclerView, refreshLayout, rootView_);
    }
    // getResourceName turns the integer in id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
