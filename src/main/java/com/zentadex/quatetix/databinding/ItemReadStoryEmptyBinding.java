/*
 * Wraps the item_read_story_empty layout, exposing only its RelativeLayout root; inflate builds
 * the tree and bind wraps it with no child lookups.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class ItemReadStoryEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemReadStoryEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_story_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStoryEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check alone rejects a null root,
    // throwing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a RelativeLayout.
    return new ItemReadStoryEmptyBinding((RelativeLayout) rootView);
  }
}
