/*
 * Ties the item_book_decorate layout to typed fields: a WrapContentDraweeView and a text view
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the two children by
 * id. It throws a NullPointerException naming the first one missing, and otherwise wraps both
 * children with the root.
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
import com.zentadex.quatetix.widget.WrapContentDraweeView;

public final class ItemBookDecorateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's own WrapContentDraweeView type, so bind's lookup is typed to it. A
   * plain drawee view under iv_card would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final WrapContentDraweeView ivCard;

  @NonNull
  public final TextView tvCard;

  private ItemBookDecorateBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView ivCard, @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_decorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDecorateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_card;
      WrapContentDraweeView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the two children can sit
      // anywhere below it.
      return new ItemBookDecorateBinding((LinearLayout) rootView, ivCard, tvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
