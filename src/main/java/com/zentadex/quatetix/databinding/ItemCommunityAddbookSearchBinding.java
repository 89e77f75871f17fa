/*
 * Wraps the item_community_addbook_search layout: a RelativeLayout root with an add ImageView plus
 * author and name TextViews. Control runs from inflate through bind, which checks the three
 * children in order (add icon, author, name). It builds the binding only if all three are found;
 * otherwise it throws with the name of the first missing id.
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

public final class ItemCommunityAddbookSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemAdd;

  @NonNull
  public final TextView tvItemAuthor;

  @NonNull
  public final TextView tvItemName;

  private ItemCommunityAddbookSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemAdd, @NonNull TextView tvItemAuthor, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemAdd = ivItemAdd;
    this.tvItemAuthor = tvItemAuthor;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAddbookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAddbookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_addbook_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAddbookSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any break leaves the block with id set to the failed lookup, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.ViewIds.iv_item_add;
      ImageView ivItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdd == null) {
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

      // Once construction succeeds, every field is final and holds a found view. A root that is
      // not a RelativeLayout throws ClassCastException here instead.
      return new ItemCommunityAddbookSearchBinding((RelativeLayout) rootView, ivItemAdd,
          tvItemAuthor, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
