/*
 * Holds the ImageView iv and TextView tv from the item_channel_navigation_view layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves iv and then tv
 * and constructs the holder once both exist. Otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemChannelNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemChannelNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied and
    // the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView iv = ViewBindings.findChildViewById(rootView, R.ViewIds.iv);
      if (iv == null) {
        id = R.ViewIds.iv;
        break missingId;
      }
      // Looked up only after iv succeeded, so a tree missing both reports iv.
      TextView tv = ViewBindings.findChildViewById(rootView, R.ViewIds.tv);
      if (tv == null) {
        id = R.ViewIds.tv;
        break missingId;
      }
      return new ItemChannelNavigationViewBinding((LinearLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
