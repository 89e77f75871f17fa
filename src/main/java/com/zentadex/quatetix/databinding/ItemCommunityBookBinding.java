/*
 * Maps the item_community_book layout, a RelativeLayout root holding a delete ImageView, a
 * SimpleDraweeView cover and author and name TextViews. Unlike the child views, itemRootView is
 * not looked up by id: bind takes it straight from the root, so itemRootView and getRoot() return
 * the same object. inflate builds the tree and passes it to bind. bind verifies the four children
 * in order and throws, naming the first id it cannot find.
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

public final class ItemCommunityBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final ImageView ivAddBookItemDelete;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvItemAuthor;

  @NonNull
  public final TextView tvItemName;

  private ItemCommunityBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull ImageView ivAddBookItemDelete,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvItemAuthor,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.ivAddBookItemDelete = ivAddBookItemDelete;
    this.ivBookcover = ivBookcover;
    this.tvItemAuthor = tvItemAuthor;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_community_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBookBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast before any id check, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.ViewIds.iv_add_book_item_delete;
      ImageView ivAddBookItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBookItemDelete == null) {
        break missingId;
      }

      // If the lookup fails here after the delete icon was found, the error reports iv_bookcover
      // as the missing id.
      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_author;
      TextView tvItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first two arguments refer to the
      // same view.
      return new ItemCommunityBookBinding((RelativeLayout) rootView, itemRootView,
          ivAddBookItemDelete, ivBookcover, tvItemAuthor, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
