/*
 * Holds typed references to the views of the item_book_class layout: a SimpleDraweeView and a name
 * TextView under a LinearLayout root. Callers either inflate the layout with one of the inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemBookClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivClass;

  @NonNull
  public final TextView tvClassName;

  private ItemBookClassBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivClass,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivClass = ivClass;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so the view is added once and only when asked. Passing
    // attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_book_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_class;
      SimpleDraweeView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemBookClassBinding((LinearLayout) rootView, ivClass, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
