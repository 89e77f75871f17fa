/*
 * Binds the downloaded-album screen's views into the activity's fields and routes taps on the
 * sort, delete and download-more views to the activity's onViewClicked(View). Each listener passes
 * the tapped view, so the activity can pick the action by its id. The sort and delete views are
 * bound both as fields and as click targets, while download-more is only a click target. unbind()
 * nulls every field, detaches all three listeners, and throws if it is called again.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DownloadAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind() to mark the bindings as released.
   */
  private DownloadAlbumActivity target;

  /**
   * These three view references exist only so that unbind() can remove the click listeners
   * installed on them.
   */
  private View sortView;

  private View deleteView;

  private View moreView;

  @UiThread
  public DownloadAlbumActivity_ViewBinding(DownloadAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadAlbumActivity_ViewBinding(final DownloadAlbumActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, and for the download-more
    // button.
    View view;
    target.mBookcoverIv = Utils.findRequiredViewAsType(source, R.id.iv_bookcover, "field 'mBookcoverIv'", SimpleDraweeView.class);
    target.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    target.mChapterCountTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'mChapterCountTv'", TextView.class);
    target.mDownloadChapterCountTv = Utils.findRequiredViewAsType(source, R.id.tv_download_chapter_count, "field 'mDownloadChapterCountTv'", TextView.class);
    // The lookup's description names both the field and the method, so a failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSortTv' and method 'onViewClicked'");
    // castView() checks the already-found view's class instead of searching the tree a second
    // time.
    target.mSortTv = Utils.castView(view, R.id.tv_sort, "field 'mSortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because the activity's handler chooses its action by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorIv = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mErrorIv'", ImageView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mOperationTv'", TextView.class);
    // Bound only for its click; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_download_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes any repeated unbind() throw at the check above.
    this.target = null;

    target.mBookcoverIv = null;
    target.mBookNameTv = null;
    target.mAuthorTv = null;
    target.mChapterCountTv = null;
    target.mDownloadChapterCountTv = null;
    target.mSortTv = null;
    target.tvDelete = null;
    target.mRecyclerView = null;
    target.mErrorView = null;
    target.mErrorIv = null;
    target.mErrorTv = null;
    target.mOperationTv = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps the
    // activity reachable through its listener.
    sortView.setOnClickListener(null);
    sortView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
