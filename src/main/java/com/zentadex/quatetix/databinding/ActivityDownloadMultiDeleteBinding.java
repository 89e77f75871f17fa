/*
 * Gives typed access to the child views of the activity_download_multi_delete layout, among them a
 * RecyclerView, a RelativeLayout and an inner LinearLayout named contentView. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches each required id in turn,
 * casts the root to LinearLayout, and builds the binding only if all lookups succeed. The first id
 * not found ends the search with a NullPointerException naming it.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityDownloadMultiDeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout llOptionAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOptionAll;

  @NonNull
  public final TextView tvSelectChapter;

  @NonNull
  public final TextView tvTotalChapterCount;

  private ActivityDownloadMultiDeleteBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout llOptionAll,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvOptionAll,
      @NonNull TextView tvSelectChapter, @NonNull TextView tvTotalChapterCount) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.llOptionAll = llOptionAll;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvOptionAll = tvOptionAll;
    this.tvSelectChapter = tvSelectChapter;
    this.tvTotalChapterCount = tvTotalChapterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityDownloadMultiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadMultiDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_download_multi_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is contentView, ll_option_all, recycler_view, the cast, tv_delete, tv_option_all,
   * tv_select_chapter, tv_total_chapter_count. If recycler_view and tv_delete are both missing,
   * the message names recycler_view.
   */
  @NonNull
  public static ActivityDownloadMultiDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.contentView;
      // The found view is cast to LinearLayout on assignment, so a contentView of another type
      // throws ClassCastException rather than being reported as missing.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.ll_option_all;
      RelativeLayout llOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (llOptionAll == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows three successful lookups, so a root of another type fails only after they
      // pass.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_option_all;
      TextView tvOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAll == null) {
        break missingId;
      }

      id = R.ViewIds.tv_select_chapter;
      TextView tvSelectChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_chapter_count;
      TextView tvTotalChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapterCount == null) {
        break missingId;
      }

      return new ActivityDownloadMultiDeleteBinding((LinearLayout) rootView, contentView,
          llOptionAll, recyclerView, rootView1, tvDelete, tvOptionAll, tvSelectChapter,
          tvTotalChapterCount);
    }
    // id still holds the failing lookup, so a missing tv_select_chapter yields a message ending in
    // :id/tv_select_chapter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
