/*
 * Turns the item_pictures layout into a typed holder for its LinearLayout root and its one image
 * view, ivContent. Both inflate overloads inflate the layout and pass it to bind, which finds the
 * child view and either builds the holder or throws naming the missing ID.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivContent;

  private ItemPicturesBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // while the layout's own root is still returned; attaching is then done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_content);
      if (ivContent == null) {
        id = R.ViewIds.iv_content;
        break missingId;
      }

      return new ItemPicturesBinding((LinearLayout) rootView, ivContent);
    }
    // Reached only through the break above; the message carries the full resource name of the ID
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
