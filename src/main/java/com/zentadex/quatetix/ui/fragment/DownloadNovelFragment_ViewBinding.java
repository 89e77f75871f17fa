/*
 * Binds the fragment's single required recycler_view, and unbind sets it back to null; a second
 * unbind throws.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class DownloadNovelFragment_ViewBinding implements Unbinder {
  private DownloadNovelFragment target;

  @UiThread
  public DownloadNovelFragment_ViewBinding(DownloadNovelFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadNovelFragment target = this.target;
    // Clearing target after this check makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
