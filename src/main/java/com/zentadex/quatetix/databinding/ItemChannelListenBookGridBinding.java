/*
 * Exposes a book-cover RetryDraweeView and three TextViews from the item_channel_listen_book_grid
 * layout, rooted at a LinearLayout. The static inflate overloads create the view tree, optionally
 * add it to a parent, and pass it to bind. bind resolves the four children in a fixed order and
 * returns a holder only when every one is found.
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
import com.zentadex.quatetix.widget.RetryDraweeView;

public final class ItemChannelListenBookGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RetryDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvChapter;

  /**
   * Private, so instances come only from bind, which passes non-null views for every field.
   */
  private ItemChannelListenBookGridBinding(@NonNull LinearLayout rootView,
      @NonNull RetryDraweeView ivBookcover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookname, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListenBookGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListenBookGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_listen_book_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListenBookGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, author, book name, chapter, and the first null stops the search. If both
    // tv_author and tv_chapter are missing, only tv_author is reported and tv_bookname and
    // tv_chapter are never looked up.
    missingId: {
      RetryDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bookcover);
      if (ivBookcover == null) {
        id = R.ViewIds.iv_bookcover;
        break missingId;
      }
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_author);
      if (tvAuthor == null) {
        id = R.ViewIds.tv_author;
        break missingId;
      }
      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bookname);
      if (tvBookname == null) {
        id = R.ViewIds.tv_bookname;
        break missingId;
      }
      TextView tvChapter = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_chapter);
      if (tvChapter == null) {
        id = R.ViewIds.tv_chapter;
        break missingId;
      }
      return new ItemChannelListenBookGridBinding((LinearLayout) rootView, ivBookcover, tvAuthor,
          tvBookname, tvChapter);
    }
    // Converts the numeric id into its resource name so the exception message shows a readable
    // identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
