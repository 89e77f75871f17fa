/*
 * Wraps the item_bookshelf_empty_ad layout and exposes only its ConstraintLayout root and one
 * FrameLayout, adContainer. inflate and bind follow the same path as the other item bindings, with
 * a single id check.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemBookshelfEmptyAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every constructed binding, since bind throws before construction if
   * R.id.ad_container is not found under the root.
   */
  @NonNull
  public final FrameLayout adContainer;

  private ItemBookshelfEmptyAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfEmptyAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfEmptyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself. Attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_empty_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfEmptyAdBinding bind(@NonNull View rootView) {
    // Look up the required child; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ItemBookshelfEmptyAdBinding((ConstraintLayout) rootView, adContainer);
    }
    // Reached only when adContainer is absent, so the message always names ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
