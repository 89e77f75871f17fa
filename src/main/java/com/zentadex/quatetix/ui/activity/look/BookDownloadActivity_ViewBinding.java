/*
 * ButterKnife view binding for BookDownloadActivity. The constructor finds the download text and
 * progress bar in the given root view, assigns them to the activity's fields and routes clicks on
 * the text to onViewClicked, and unbind reverses this. The one-argument constructor binds against
 * the window's decor view.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class BookDownloadActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private BookDownloadActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View downloadClickView;

  @UiThread
  public BookDownloadActivity_ViewBinding(BookDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDownloadActivity_ViewBinding(final BookDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mDownloadTv' and method 'onViewClicked'");
    target.mDownloadTv = Utils.castView(view, R.id.tv_download, "field 'mDownloadTv'", TextView.class);
    downloadClickView = view;
    // The debouncing listener drops a click that follows another too closely, so quick repeated
    // taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_download, "field 'mDownloadProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookDownloadActivity target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadTv = null;
    target.mDownloadProgressBar = null;

    downloadClickView.setOnClickListener(null);
    downloadClickView = null;

    super.unbind();
  }
}
