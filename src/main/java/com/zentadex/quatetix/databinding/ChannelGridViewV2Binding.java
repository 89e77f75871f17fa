/*
 * Holds typed references to the channel_grid_view_v2 layout: a cover image, a book name and a
 * chapter label under a ConstraintLayout root. The inflate methods create the view and pass it to
 * bind. bind checks the three ids in order, and either builds the binding through the private
 * constructor or throws for the first absent id.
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

public final class ChannelGridViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapter;

  private ChannelGridViewV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvBookName, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelGridViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelGridViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the grid item root, not the parent. The manual
    // addView covers the attach case and needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_grid_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelGridViewV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On a missing view, control leaves the block with id still set to that view's id. For
    // example, if tv_book_name is missing, tv_chapter is never looked up.
    missingId: {
      id = ViewIds.iv_cover;
      // findChildViewById searches only below rootView. With duplicates, the first match is
      // returned.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = ViewIds.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another type throws
      // ClassCastException.
      return new ChannelGridViewV2Binding((ConstraintLayout) rootView, ivCover, tvBookName,
          tvChapter);
    }
    // The exception message carries the missing view's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
