/*
 * Binds the channel_item_section_adapter_205 layout: a cover ImageView and a book-name TextView
 * inside a ConstraintLayout root. Either inflate the layout, which then delegates to bind, or call
 * bind on a tree made elsewhere. bind resolves each child by id in turn and returns the holder, or
 * throws for the first child it cannot find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ChannelItemSectionAdapter205Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBookName;

  private ChannelItemSectionAdapter205Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout root, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemSectionAdapter205Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemSectionAdapter205Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_item_section_adapter_205, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemSectionAdapter205Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = ViewIds.iv_cover;
      // Only descendants of rootView are searched; a miss leaves id set to iv_cover and skips
      // straight to the exception.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root field is the same object as rootView, obtained by cast rather than lookup, so
      // root and getRoot() are interchangeable.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ChannelItemSectionAdapter205Binding((ConstraintLayout) rootView, ivCover, root,
          tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_cover is present but tv_book_name is not, id holds tv_book_name here and the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
