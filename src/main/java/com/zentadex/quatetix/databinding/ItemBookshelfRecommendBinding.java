/*
 * Binds the item_bookshelf_recommend layout, with a ConstraintLayout root, to a cover image and
 * two TextViews. Callers inflate through either overload or bind an existing view. bind looks up
 * the cover, name and tag in that order, and only then casts the root and constructs the binding.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookshelfRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvTag;

  private ItemBookshelfRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull TextView tvBookname,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvBookname = tvBookname;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root parent-derived layout params while inflate
    // still returns the root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookshelf_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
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

      // The ConstraintLayout cast runs last and throws ClassCastException if the root type
      // differs.
      return new ItemBookshelfRecommendBinding((ConstraintLayout) rootView, ivBookcover, tvBookname,
          tvTag);
    }
    // Example: with cover and name found but tag missing, id is R.id.tv_tag and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
