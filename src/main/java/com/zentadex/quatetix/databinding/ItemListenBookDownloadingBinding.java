/*
 * Binds the item_listen_book_downloading layout: the same seven-child shape as the downloaded
 * item, except that the last text view is tv_status instead of tv_progress. inflate creates the
 * views and sends the root to bind, which searches for each required child in turn. If every
 * lookup succeeds it returns a binding whose final fields point at those views. If any is missing
 * it stops there and throws a NullPointerException built from that child's resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemListenBookDownloadingBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so wrapping a view of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView btnOperate;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final RelativeLayout rlBookcover;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments must stay in this order; several share a type, so a swap would compile and still
   * bind the wrong view.
   */
  private ItemListenBookDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView btnOperate,
      @NonNull SimpleDraweeView ivBookcover, @NonNull RelativeLayout rlBookcover,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterSize, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOperate = btnOperate;
    this.ivBookcover = ivBookcover;
    this.rlBookcover = rlBookcover;
    this.tvChapter = tvChapter;
    this.tvChapterSize = tvChapterSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenBookDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenBookDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_listen_book_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenBookDownloadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in this order and the first miss wins, so with btn_delete and tv_status both
    // absent only btn_delete is reported.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      ImageView btnOperate = ViewBindings.findChildViewById(rootView, id);
      if (btnOperate == null) {
        break missingId;
      }

      id = R.id.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.id.rl_bookcover;
      RelativeLayout rlBookcover = ViewBindings.findChildViewById(rootView, id);
      if (rlBookcover == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_size;
      TextView tvChapterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new ItemListenBookDownloadingBinding((ConstraintLayout) rootView, btnDelete, btnOperate,
          ivBookcover, rlBookcover, tvChapter, tvChapterSize, tvStatus);
    }
    // Turns the integer ID still held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
