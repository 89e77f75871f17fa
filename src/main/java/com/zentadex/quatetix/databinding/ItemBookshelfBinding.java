/*
 * Binds a bookshelf item layout whose RelativeLayout root holds a book-type image, a cover, a
 * selection image and two TextViews. bind resolves five children by id in order and exposes the
 * root a second time as rlContent, so rlContent and getRoot() return the same object. A missing
 * child ends in a NullPointerException naming its id, and a root that is not a RelativeLayout ends
 * in a ClassCastException.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookType;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as rootView, set in bind from the root cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvTag;

  private ItemBookshelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBookType,
      @NonNull SimpleDraweeView ivBookcover, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBookName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBookType = ivBookType;
    this.ivBookcover = ivBookcover;
    this.ivSelect = ivSelect;
    this.rlContent = rlContent;
    this.tvBookName = tvBookName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. The addView below attaches it
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_book_type;
      ImageView ivBookType = ViewBindings.findChildViewById(rootView, id);
      if (ivBookType == null) {
        break missingId;
      }

      id = R.id.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Taken by casting the root, so rlContent can never be the reported missing id. This cast
      // runs before the last two lookups, so a wrong root type throws ClassCastException even if a
      // later child is also absent.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemBookshelfBinding((RelativeLayout) rootView, ivBookType, ivBookcover, ivSelect,
          rlContent, tvBookName, tvTag);
    }
    // Example: with iv_select missing, id is R.id.iv_select, and rlContent, tv_book_name and
    // tv_tag are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
