/*
 * Binds the item_listen_book_downloaded layout under a ConstraintLayout root: delete and operate
 * buttons, a cover image with its surrounding layout, and text views for the chapter, its size and
 * progress. inflate builds the view tree, optionally attaches it, and passes the root to bind.
 * bind runs seven lookups in a fixed order, each guarded by a null check, and creates an instance
 * only if all succeed. Otherwise it throws a NullPointerException naming the first ID it could not
 * find. Each field is final and non-null for the binding's lifetime.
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

public final class ItemListenBookDownloadedBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted items, bind casts this root to ConstraintLayout, so the
   * layout's top element must be one.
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
  public final TextView tvProgress;

  /**
   * Parameter order matches the arguments bind passes; the two TextView pairs share a type, so
   * swapping them would still compile and bind the wrong views.
   */
  private ItemListenBookDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView btnOperate,
      @NonNull SimpleDraweeView ivBookcover, @NonNull RelativeLayout rlBookcover,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterSize, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOperate = btnOperate;
    this.ivBookcover = ivBookcover;
    this.rlBookcover = rlBookcover;
    this.tvChapter = tvChapter;
    this.tvChapterSize = tvChapterSize;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenBookDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenBookDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout params, and
    // attaching waits for the explicit addView.
    View root = inflater.inflate(R.layout.item_listen_book_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenBookDownloadedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Both iv_bookcover and rl_bookcover are looked up from the root separately, so the image is
    // found whether or not it sits inside that layout.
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // All seven lookups passed, so no constructor argument is null.
      return new ItemListenBookDownloadedBinding((ConstraintLayout) rootView, btnDelete, btnOperate,
          ivBookcover, rlBookcover, tvChapter, tvChapterSize, tvProgress);
    }
    // id holds the ID of the lookup that failed; for example, a missing tv_progress gives
    // R.id.tv_progress and its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
