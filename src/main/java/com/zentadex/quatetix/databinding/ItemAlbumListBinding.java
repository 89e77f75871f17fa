/*
 * Gives typed access to the views of the item_album_list layout: two TextViews and a Fresco
 * SimpleDraweeView under a RelativeLayout root. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up each child in turn and returns a binding whose fields never
 * change afterwards, or throws if any child is missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDirItemCount;

  @NonNull
  public final SimpleDraweeView idDirItemImage;

  @NonNull
  public final TextView idDirItemName;

  private ItemAlbumListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idDirItemCount, @NonNull SimpleDraweeView idDirItemImage,
      @NonNull TextView idDirItemName) {
    this.rootView = rootView;
    this.idDirItemCount = idDirItemCount;
    this.idDirItemImage = idDirItemImage;
    this.idDirItemName = idDirItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach. The explicit
    // addView is what attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, then image, then name. If the image view were missing, id would hold
    // R.id.id_dir_item_image at the break and the name lookup would never run.
    missingId: {
      id = R.id.id_dir_item_count;
      TextView idDirItemCount = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemCount == null) {
        break missingId;
      }

      id = R.id.id_dir_item_image;
      SimpleDraweeView idDirItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemImage == null) {
        break missingId;
      }

      id = R.id.id_dir_item_name;
      TextView idDirItemName = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemAlbumListBinding((RelativeLayout) rootView, idDirItemCount, idDirItemImage,
          idDirItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
