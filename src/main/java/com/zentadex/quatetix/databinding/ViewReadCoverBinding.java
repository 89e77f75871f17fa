/*
 * Gives typed access to the reader cover layout, a RelativeLayout root with a RoundedImageView for
 * the cover and four TextViews. inflate creates the tree from the layout resource and delegates to
 * bind. bind resolves the five IDs in declaration order and stops at the first missing one with a
 * NullPointerException that carries its resource name. Otherwise it constructs the binding, whose
 * fields are final.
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
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;

public final class ViewReadCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBookcover;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWriter;

  private ViewReadCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBookcover, @NonNull TextView tvBook,
      @NonNull TextView tvCopyright, @NonNull TextView tvTip, @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.tvBook = tvBook;
    this.tvCopyright = tvCopyright;
    this.tvTip = tvTip;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent; attachment happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_read_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it still holds the ID that failed;
    // for example, a missing tv_tip leaves id at tv_tip's value after three successful lookups.
    missingId: {
      id = R.ViewIds.iv_bookcover;
      RoundedImageView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.ViewIds.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for any other root class.
      return new ViewReadCoverBinding((RelativeLayout) rootView, ivBookcover, tvBook, tvCopyright,
          tvTip, tvWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
