/*
 * Wraps the item_read_story_next layout, exposing its LinearLayout root and one required nested
 * LinearLayout. inflate hands the new tree to bind, which returns a binding only if that child is
 * found.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemReadStoryNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout readOverLayout;

  private ItemReadStoryNextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readOverLayout) {
    this.rootView = rootView;
    this.readOverLayout = readOverLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStoryNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStoryNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout params, while attaching is
    // left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_read_story_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStoryNextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error.
    int id;
    missingId: {
      id = R.ViewIds.read_over_layout;
      LinearLayout readOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (readOverLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; both fields share that type but
      // are different views, the root and a child found beneath it.
      return new ItemReadStoryNextBinding((LinearLayout) rootView, readOverLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
