/*
 * Gives typed access to the reader_drawer_title layout: a SimpleDraweeView for the cover, a plain
 * divider View and four text views, all under a LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Any
 * instance that is built therefore has all six fields non-null, and callers read them directly
 * instead of calling findViewById.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ReaderDrawerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterSort;

  @NonNull
  public final TextView tvTotalChapters;

  /**
   * Private so that bind is the only way to build an instance, and every view it stores has
   * already passed its null check.
   */
  private ReaderDrawerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull View lineView, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterSort,
      @NonNull TextView tvTotalChapters) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lineView = lineView;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvChapterSort = tvChapterSort;
    this.tvTotalChapters = tvTotalChapters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDrawerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return this layout's own root rather than the parent. The
    // parent, if given, only supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.reader_drawer_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDrawerTitleBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was
    // missing. For example, with tv_author and tv_book_name both absent, the block stops at
    // tv_author and only that name is reported.
    missingId: {
      id = R.ViewIds.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, R.ViewIds.line_view);
      if (lineView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_book_name);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter_sort;
      TextView tvChapterSort = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_chapter_sort);
      if (tvChapterSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_chapters;
      TextView tvTotalChapters = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_total_chapters);
      if (tvTotalChapters == null) {
        break missingId;
      }

      return new ReaderDrawerTitleBinding((LinearLayout) rootView, ivCover, lineView, tvAuthor,
          tvBookName, tvChapterSort, tvTotalChapters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
