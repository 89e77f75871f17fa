/*
 * Binds the download screen's layout (R.layout.activity_listen_book_download) to typed fields so
 * callers need no id lookups. Each inflate overload inflates the layout and hands the root view to
 * bind, which looks up every required child by id and either builds the binding or throws naming
 * the first id it could not find. The object is immutable once built, and getRoot returns the same
 * LinearLayout that the rootView field holds.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListenBookDownloadBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; it is the same object as the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout llOptionAll;

  @NonNull
  public final RecyclerView recyclerChapterSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChapterSelect;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvOptionAll;

  @NonNull
  public final TextView tvSelectChapter;

  @NonNull
  public final TextView tvTotalChapterCount;

  /**
   * Only bind calls this, after all ten child views have been found, so every field is non-null.
   */
  private ActivityListenBookDownloadBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout llOptionAll,
      @NonNull RecyclerView recyclerChapterSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlChapterSelect,
      @NonNull LinearLayout rootView, @NonNull TextView tvDownload, @NonNull TextView tvOptionAll,
      @NonNull TextView tvSelectChapter, @NonNull TextView tvTotalChapterCount) {
    this.root = root;
    this.contentView = contentView;
    this.llOptionAll = llOptionAll;
    this.recyclerChapterSelect = recyclerChapterSelect;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlChapterSelect = rlChapterSelect;
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvOptionAll = tvOptionAll;
    this.tvSelectChapter = tvSelectChapter;
    this.tvTotalChapterCount = tvTotalChapterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityListenBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false but still passes the parent, so the root gets
    // layout params from the parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_listen_book_download, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenBookDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the views below rootView, and a null result breaks out with id still
    // holding that view's id for the error below.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ll_option_all;
      RelativeLayout llOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (llOptionAll == null) {
        break missingId;
      }

      id = R.id.recycler_chapter_select;
      RecyclerView recyclerChapterSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChapterSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_chapter_select;
      RelativeLayout rlChapterSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlChapterSelect == null) {
        break missingId;
      }

      // The cast happens before the last four lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when those views exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_option_all;
      TextView tvOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAll == null) {
        break missingId;
      }

      id = R.id.tv_select_chapter;
      TextView tvSelectChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChapter == null) {
        break missingId;
      }

      id = R.id.tv_total_chapter_count;
      TextView tvTotalChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapterCount == null) {
        break missingId;
      }

      return new ActivityListenBookDownloadBinding((LinearLayout) rootView, contentView,
          llOptionAll, recyclerChapterSelect, recyclerView, refreshLayout, rlChapterSelect,
          rootView_, tvDownload, tvOptionAll, tvSelectChapter, tvTotalChapterCount);
    }
    // Turns the failing id into its full resource name, for example package:id/tv_download when
    // the tv_download lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
