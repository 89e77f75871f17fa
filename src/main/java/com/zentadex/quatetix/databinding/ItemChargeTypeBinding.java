/*
 * Wraps the charge-type item layout, whose RelativeLayout root holds a type icon, a type label and
 * a selection ImageView, in one object with a field per view. The two inflate overloads build the
 * tree and pass it to bind. bind finds each child by id and throws a NullPointerException naming
 * the first one absent. bind can also be called directly on a root that was inflated elsewhere.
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

public final class ItemChargeTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImgType;

  @NonNull
  public final TextView itemTxtType;

  @NonNull
  public final ImageView ivSelect;

  private ItemChargeTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImgType,
      @NonNull TextView itemTxtType, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.itemImgType = itemImgType;
    this.itemTxtType = itemTxtType;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charge_type, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeTypeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.ViewIds.item_img_type;
      ImageView itemImgType = ViewBindings.findChildViewById(rootView, id);
      if (itemImgType == null) {
        break missingId;
      }

      id = R.ViewIds.item_txt_type;
      TextView itemTxtType = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtType == null) {
        break missingId;
      }

      // ivSelect is required like the other views. A layout without it makes bind throw rather
      // than leave the field null.
      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemChargeTypeBinding((RelativeLayout) rootView, itemImgType, itemTxtType,
          ivSelect);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
