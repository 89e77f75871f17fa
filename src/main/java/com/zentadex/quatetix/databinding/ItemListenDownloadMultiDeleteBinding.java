/*
 * Wraps an inflated item_list_download_multi_delete layout, exposing its root RelativeLayout, a
 * SimpleDraweeView, an ImageView and two TextViews as fields. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks each child up by ID and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first missing
 * view.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for layout 'item_listen_download_multi_delete.xml'.
 */
public final class ItemListenDownloadMultiDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterSize;

  private ItemListenDownloadMultiDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBookcover, @NonNull ImageView ivSelect,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterSize) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.ivSelect = ivSelect;
    this.tvChapter = tvChapter;
    this.tvChapterSize = tvChapterSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenDownloadMultiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenDownloadMultiDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to it; adding the
    // view is left to the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_listen_download_multi_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenDownloadMultiDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Order matters only for the error: if iv_bookcover and tv_chapter_size were both absent, the
    // exception would cite iv_bookcover because it is checked first.
    missingId: {
      id = R.ViewIds.iv_bookcover;
      // The generic lookup casts at this assignment, so a view with this ID that is not a
      // SimpleDraweeView throws ClassCastException instead of being reported missing.
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_chapter_size;
      TextView tvChapterSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterSize == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout, matching getRoot's return type.
      return new ItemListenDownloadMultiDeleteBinding((RelativeLayout) rootView, ivBookcover,
          ivSelect, tvChapter, tvChapterSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
