/*
 * Gives typed access to the cover image, author and book name views of the item_book_vertical
 * layout, whose root must be a LinearLayout. inflate builds the view tree and passes its root to
 * bind. bind resolves the three children in order and either returns a fully populated binding or
 * throws naming the first missing id.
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

public final class ItemBookVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  private ItemBookVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookname) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookname = tvBookname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A true
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_book_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookVerticalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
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

      // The LinearLayout cast throws ClassCastException if the layout's root has another type.
      return new ItemBookVerticalBinding((LinearLayout) rootView, ivBookcover, tvAuthor,
          tvBookname);
    }
    // Reached only through a break, with id holding the lookup that failed, for example
    // R.id.tv_author when the cover was found but the author view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
