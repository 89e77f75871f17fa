/*
 * Binds GuildCreateCompleteActivity's swipe layout, preview image and upload view from its layout,
 * and it routes clicks on the upload view to onViewClicked. unbind clears these fields and that
 * listener, and it may be called only once.
 */
package com.zentadex.quatetix.ui.activity.look;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class GuildCreateCompleteActivity_ViewBinding implements Unbinder {
  private GuildCreateCompleteActivity target;

  private View uploadClickView;

  @UiThread
  public GuildCreateCompleteActivity_ViewBinding(GuildCreateCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuildCreateCompleteActivity_ViewBinding(final GuildCreateCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mUploadIv = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'mUploadIv'", ImageView.class);
    // A single lookup supplies both the mUploadView field and the click target, so disabling that
    // field also stops the listener from firing.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadView' and method 'onViewClicked'");
    target.mUploadView = view;
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuildCreateCompleteActivity target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mUploadIv = null;
    target.mUploadView = null;

    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
