/*
 * Binds the five child views of the item_book_comic layout to final fields under a LinearLayout
 * root: a cover image plus author, name, tag and update-chapter text views. Both inflate overloads
 * end in bind, which is also the entry point for a view inflated elsewhere. The private
 * constructor sets each field once, and every field is non-null afterwards.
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

public final class ItemBookComicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUpdateChapter;

  private ItemBookComicBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookname, @NonNull TextView tvTag, @NonNull TextView tvUpdateChapter) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
    this.tvTag = tvTag;
    this.tvUpdateChapter = tvUpdateChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookComicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a container sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_comic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookComicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and stop at the first miss. If the cover and author are found but
    // tv_bookname is not, id still equals R.id.tv_bookname when the break reaches the throw, so
    // the message names that view and the last two are never searched.
    missingId: {
      id = R.id.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_update_chapter;
      TextView tvUpdateChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateChapter == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException even though all five children were found.
      return new ItemBookComicBinding((LinearLayout) rootView, ivBookcover, tvAuthor, tvBookname,
          tvTag, tvUpdateChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
