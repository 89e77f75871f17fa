/*
 * Binds the item_listen_book_free layout: a RetryDraweeView cover and text views for author, book
 * name, chapter and time, under a RelativeLayout root. inflate builds the views and hands the root
 * to bind, which finds each child by ID in a fixed order. A complete set yields a binding with
 * final, non-null fields. The first absent child ends the search with a NullPointerException
 * carrying its resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RetryDraweeView;

public final class ItemListenBookFreeBinding implements ViewBinding {
  /**
   * bind casts the wrapped view to RelativeLayout, so another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RetryDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvTime;

  private ItemListenBookFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RetryDraweeView ivBookcover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookname, @NonNull TextView tvChapter, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
    this.tvChapter = tvChapter;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenBookFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenBookFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params until addView attaches on request;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_book_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenBookFreeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Five lookups in order; the cover comes first, so it is reported before any missing text
    // view.
    missingId: {
      id = R.id.iv_bookcover;
      RetryDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only after all five views were found.
      return new ItemListenBookFreeBinding((RelativeLayout) rootView, ivBookcover, tvAuthor,
          tvBookname, tvChapter, tvTime);
    }
    // id still names the lookup that failed, e.g. R.id.tv_bookname if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
