/*
 * Wraps the item_book_rate_tag layout, whose root holds a delete image button and a tag text view,
 * in a binding with typed fields for both. Either inflate overload produces the view tree and
 * passes it to bind, which resolves the two children in order and fails fast on the first absent
 * one.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemBookRateTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvTag;

  private ItemBookRateTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookRateTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the view, and its root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookRateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_rate_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookRateTagBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so that its ID is reported.
    int id;
    missingId: {
      id = R.ViewIds.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemBookRateTagBinding((RelativeLayout) rootView, btnDelete, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so a layout without btn_delete or tv_tag
    // fails here at bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
