/*
 * Inflates and binds a community topic row under a RelativeLayout root with three text children.
 * inflate builds the row, optionally attaches it to a parent and then calls bind. bind casts the
 * root, finds the children in order and builds the binding only when all three exist, otherwise it
 * throws with the name of the missing id.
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

public final class ItemCommunityTopicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, produced by the cast in bind rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTop;

  private ItemCommunityTopicsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRootView, @NonNull TextView tvContent, @NonNull TextView tvNew,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tvContent = tvContent;
    this.tvNew = tvNew;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but not the attach. A true attachToParent then
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemCommunityTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTopicsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if all three children exist.
      RelativeLayout itemRootView = (RelativeLayout) rootView;

      id = R.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.ViewIds.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is passed as both rootView and itemRootView, so the two fields always hold one
      // object.
      return new ItemCommunityTopicsBinding((RelativeLayout) rootView, itemRootView, tvContent,
          tvNew, tvTop);
    }
    // Reached only by a break, with id left at the lookup that failed; for example a missing
    // tv_new reports R.ViewIds.tv_new by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
