/*
 * Inflates and binds an emoticon item whose layout is a single ImageView with no children. inflate
 * creates the view, optionally attaches it and calls bind, which wraps that view as both the root
 * and the face image.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class ItemEmoticonPostBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView as rootView, so changing one field changes what both refer to.
   */
  @NonNull
  public final ImageView itemIvFace;

  private ItemEmoticonPostBinding(@NonNull ImageView rootView, @NonNull ImageView itemIvFace) {
    this.rootView = rootView;
    this.itemIvFace = itemIvFace;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below does the attach, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoticon_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonPostBinding bind(@NonNull View rootView) {
    // This is the only check in bind. With no child lookups, a missing view is never reported
    // here, and a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here, before any binding is built.
    ImageView rootView_ = (ImageView) rootView;

    return new ItemEmoticonPostBinding((ImageView) rootView, rootView_);
  }
}
