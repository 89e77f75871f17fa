/*
 * Gives typed access to the item_book_guard layout: a RelativeLayout root with an image, a
 * SimpleDraweeView head image and a name text. inflate builds the tree and passes it to bind,
 * which resolves the three children and throws a NullPointerException naming the first missing
 * one.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImgType;

  @NonNull
  public final SimpleDraweeView ivRankHead;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that none of
   * the arguments is null.
   */
  private ItemBookGuardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImgType,
      @NonNull SimpleDraweeView ivRankHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemImgType = itemImgType;
    this.ivRankHead = ivRankHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, which leaves the root without generated layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookGuardBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, the code after this block can name the
    // failing view. For example, a missing iv_rank_head gives a message ending in id/iv_rank_head.
    missingId: {
      id = R.ViewIds.item_img_type;
      ImageView itemImgType = ViewBindings.findChildViewById(rootView, id);
      if (itemImgType == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rank_head;
      SimpleDraweeView ivRankHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout; any other root type throws
      // ClassCastException.
      return new ItemBookGuardBinding((RelativeLayout) rootView, itemImgType, ivRankHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
