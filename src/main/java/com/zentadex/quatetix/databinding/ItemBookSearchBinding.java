/*
 * Gives typed access to the item_book_search layout: a RelativeLayout root with a tag image and
 * author and book name text views. Inflation goes through the one-argument or three-argument
 * inflate into bind, which finds each child under the root once; a failed lookup throws instead of
 * leaving a field null.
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

public final class ItemBookSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  /**
   * Reached only from bind, so every argument has already been checked.
   */
  private ItemBookSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_search, parent, false);
    // The item is inflated detached and added here, which keeps the returned root the item itself
    // rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // Third of three lookups; with iv_tag and tv_author found but tv_bookname missing, id still
      // holds tv_bookname at the break.
      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      return new ItemBookSearchBinding((RelativeLayout) rootView, ivTag, tvAuthor, tvBookname);
    }
    // The resource name in the message is resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
