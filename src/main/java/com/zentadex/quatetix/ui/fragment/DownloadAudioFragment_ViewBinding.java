/*
 * Looks up the list and empty-state views in the inflated layout and stores them on the fragment,
 * and unbind sets them back to null. Every lookup is required, so a layout missing any of these
 * ids fails while binding, and the error message names the field.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class DownloadAudioFragment_ViewBinding implements Unbinder {
  private DownloadAudioFragment target;

  @UiThread
  public DownloadAudioFragment_ViewBinding(DownloadAudioFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // errorView is stored as a plain View because the fragment only toggles its visibility.
    target.mErrorView = Utils.findRequiredView(source, R.ViewIds.errorView, "field 'mErrorView'");
    target.mErrorIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_error, "field 'mErrorIv'", ImageView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_error, "field 'mErrorTv'", TextView.class);
    target.mOperationTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_operation, "field 'mOperationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAudioFragment target = this.target;
    // target is nulled straight after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorView = null;
    target.mErrorIv = null;
    target.mErrorTv = null;
    target.mOperationTv = null;
  }
}
