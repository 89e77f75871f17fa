/*
 * Binds DownloadManageActivity's recycler view from a view tree and releases it again on unbind;
 * the one-argument constructor uses the activity window's decor view as that tree.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class DownloadManageActivity_ViewBinding implements Unbinder {
  private DownloadManageActivity target;

  @UiThread
  public DownloadManageActivity_ViewBinding(DownloadManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManageActivity_ViewBinding(DownloadManageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManageActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
