/*
 * Wraps the views of the book-download layout in one object. inflate loads the layout resource and
 * hands the root to bind. bind looks up each required child by ID and either builds an instance
 * holding them all or throws naming the first child it could not find. The root must be a
 * LinearLayout, and getRoot returns it. The fields are final and set once by the private
 * constructor, so bind is the only path that creates an instance.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookDownloadBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ProgressBar progressbarDownload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same LinearLayout object as rootView_, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  private ActivityBookDownloadBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout contentView, @NonNull ProgressBar progressbarDownload,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TextView tvDownload) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.progressbarDownload = progressbarDownload;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to work out the root's layout params, and attachment is done
   * afterwards by addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDownloadBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    missingId: {
      id = R.ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.progressbar_download;
      ProgressBar progressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDownload == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast fails with ClassCastException, not with the
      // missing-view exception below.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same cast root fills both rootView_ and
      // rootView.
      return new ActivityBookDownloadBinding((LinearLayout) rootView, contentView,
          progressbarDownload, recyclerView, refreshLayout, rootView_, tvDownload);
    }
    // Example: if contentView is found but progressbar_download is not, id still holds
    // R.ViewIds.progressbar_download here, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
