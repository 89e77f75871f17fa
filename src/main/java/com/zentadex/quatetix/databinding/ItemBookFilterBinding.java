/*
 * Gives typed access to the item_book_filter layout: a LinearLayout root with a filter text and a
 * RelativeLayout. inflate builds the tree and delegates to bind, which checks item_txt_filter and
 * then rl_filter and stops at the first one that is missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ItemBookFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTxtFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  private ItemBookFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTxtFilter,
      @NonNull RelativeLayout rlFilter) {
    this.rootView = rootView;
    this.itemTxtFilter = itemTxtFilter;
    this.rlFilter = rlFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot generate layout parameters, so the root's XML layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFilterBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id whose lookup returned null, and getResourceName turns it
    // into a readable name for the exception message.
    missingId: {
      id = R.ViewIds.item_txt_filter;
      TextView itemTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtFilter == null) {
        break missingId;
      }

      id = R.ViewIds.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout.
      return new ItemBookFilterBinding((LinearLayout) rootView, itemTxtFilter, rlFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
