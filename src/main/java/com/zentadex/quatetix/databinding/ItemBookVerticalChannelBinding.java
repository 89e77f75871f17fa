/*
 * Binds the item_book_vertical_channel layout, with a LinearLayout root, to typed fields for a
 * cover image and two TextViews. Its lookups and failure handling match the plain vertical book
 * item, but it inflates its own layout resource. bind either returns a binding with all three
 * fields set or throws a NullPointerException naming the first absent id.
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

public final class ItemBookVerticalChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookname;

  private ItemBookVerticalChannelBinding(@NonNull LinearLayout rootView,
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
  public static ItemBookVerticalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookVerticalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params and
    // makes inflate return the root, not parent.
    View root = inflater.inflate(R.layout.item_book_vertical_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookVerticalChannelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Lookups run cover, then author, then name. A break skips the constructor and leaves id on
    // the view that was missing.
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

      return new ItemBookVerticalChannelBinding((LinearLayout) rootView, ivBookcover, tvAuthor,
          tvBookname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
