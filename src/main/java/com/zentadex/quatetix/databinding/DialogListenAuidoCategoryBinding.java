/*
 * Holds the views of the dialog_listen_auido_category layout, a LinearLayout root containing
 * empty_view, ll_content and tv_total_chapter_count. The inflate overloads build the tree and hand
 * it to bind. bind resolves the three ids in that order. It either returns a holder with non-null
 * references or throws NullPointerException with the first id it could not find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class DialogListenAuidoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTotalChapterCount;

  private DialogListenAuidoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull LinearLayout llContent,
      @NonNull TextView tvTotalChapterCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.tvTotalChapterCount = tvTotalChapterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenAuidoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenAuidoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; attaching
    // happens next, and only when asked for.
    View root = inflater.inflate(R.layout.dialog_listen_auido_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenAuidoCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_total_chapter_count;
      TextView tvTotalChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapterCount == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException, and only after all
      // three children were found.
      return new DialogListenAuidoCategoryBinding((LinearLayout) rootView, emptyView, llContent,
          tvTotalChapterCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
