/*
 * Binds the item_listen_book_timer layout, giving direct access to an image and a text view inside
 * a RelativeLayout root. inflate creates the view and passes it to bind, which looks for
 * iv_listening and then tv_text. If either is absent, bind throws a NullPointerException naming
 * it; otherwise it returns a binding with final fields.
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

public final class ItemListenBookTimerBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, as bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListening;

  @NonNull
  public final TextView tvText;

  private ItemListenBookTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListening, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivListening = ivListening;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenBookTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenBookTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_book_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenBookTimerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // iv_listening is checked first, so it is the one reported if both views are missing.
    missingId: {
      id = R.id.iv_listening;
      ImageView ivListening = ViewBindings.findChildViewById(rootView, id);
      if (ivListening == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemListenBookTimerBinding((RelativeLayout) rootView, ivListening, tvText);
    }
    // id holds whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
