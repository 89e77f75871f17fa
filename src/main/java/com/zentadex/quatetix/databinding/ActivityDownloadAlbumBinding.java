/*
 * Gives typed access to the child views of the activity_download_album layout: a Button, a
 * SimpleDraweeView and six TextViews. Each inflate overload inflates the layout and passes its
 * root to bind. bind looks up every required id in a fixed order, casts the root to LinearLayout,
 * and returns a binding only if every view is found. The first absent id is turned into a
 * NullPointerException carrying its resource name, and fields are assigned once and never
 * reassigned.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityDownloadAlbumBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as rootView because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnDownloadMore;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownloadChapterCount;

  @NonNull
  public final TextView tvSort;

  /**
   * Called only from bind once every lookup has succeeded, so no field is null.
   */
  private ActivityDownloadAlbumBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnDownloadMore, @NonNull SimpleDraweeView ivBookcover,
      @NonNull LinearLayout rootView, @NonNull TextView tvAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvChapterCount, @NonNull TextView tvDelete,
      @NonNull TextView tvDownloadChapterCount, @NonNull TextView tvSort) {
    this.rootView_ = rootView_;
    this.btnDownloadMore = btnDownloadMore;
    this.ivBookcover = ivBookcover;
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvChapterCount = tvChapterCount;
    this.tvDelete = tvDelete;
    this.tvDownloadChapterCount = tvDownloadChapterCount;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root takes no container layout params and is not attached.
   */
  @NonNull
  public static ActivityDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attachment happens through addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_download_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btn_download_more, iv_bookcover, then the cast, then tv_author through tv_sort.
   * With tv_delete and tv_sort both absent, the error names tv_delete.
   */
  @NonNull
  public static ActivityDownloadAlbumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.btn_download_more;
      Button btnDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // button and cover image are found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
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

      id = R.ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_download_chapter_count;
      TextView tvDownloadChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadChapterCount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new ActivityDownloadAlbumBinding((LinearLayout) rootView, btnDownloadMore, ivBookcover,
          rootView1, tvAuthor, tvBookName, tvChapterCount, tvDelete, tvDownloadChapterCount,
          tvSort);
    }
    // getResourceName expands the failing id, so a missing tv_sort yields a message ending in
    // :id/tv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
