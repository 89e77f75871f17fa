/*
 * Wraps an inflated item_my_download_album layout, exposing its root ConstraintLayout plus an
 * ImageButton, a SimpleDraweeView and four TextViews as fields. The inflate overloads inflate the
 * layout and forward it to bind, which searches for the six children by ID and builds the binding
 * only when every one is found. Otherwise the first missing ID is turned into its resource name
 * and thrown as a NullPointerException, so a layout change that removes one of these IDs surfaces
 * at bind time.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for layout 'item_my_download_album.xml'.
 */
public final class ItemMyDownloadAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDownloadSize;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterCount;

  /**
   * The four TextView parameters are positional, so their order must line up with the call in
   * bind; a mismatch compiles yet binds, for example, tvAuthor to the tv_book_name view.
   */
  private ItemMyDownloadAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull SimpleDraweeView ivBookcover,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookDownloadSize,
      @NonNull TextView tvBookName, @NonNull TextView tvChapterCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivBookcover = ivBookcover;
    this.tvAuthor = tvAuthor;
    this.tvBookDownloadSize = tvBookDownloadSize;
    this.tvBookName = tvBookName;
    this.tvChapterCount = tvChapterCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachToParent may be true only when
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_my_download_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookups stop at the first null: if tv_author and tv_chapter_count were both missing, only
    // tv_author would appear in the message.
    missingId: {
      id = R.ViewIds.btn_delete;
      // The generic lookup is cast to ImageButton here, so a btn_delete of another view class
      // throws ClassCastException instead of a missing-view error.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_download_size;
      TextView tvBookDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDownloadSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout.
      return new ItemMyDownloadAlbumBinding((ConstraintLayout) rootView, btnDelete, ivBookcover,
          tvAuthor, tvBookDownloadSize, tvBookName, tvChapterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
