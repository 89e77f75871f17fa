/*
 * Connects a ListenAudioTimerDialogFragment to its layout for ButterKnife. The constructor assigns
 * the content container and list fields and routes empty-view clicks to onViewClicked. unbind may
 * be called only once; it clears those fields and the listener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenAudioTimerDialogFragment_ViewBinding implements Unbinder {
  private ListenAudioTimerDialogFragment target;

  private View emptyView;

  @UiThread
  public ListenAudioTimerDialogFragment_ViewBinding(final ListenAudioTimerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredView(source, R.ViewIds.ll_content, "field 'mContentView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.ViewIds.empty_view, "method 'onViewClicked'");
    emptyView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenAudioTimerDialogFragment target = this.target;
    // target is nulled first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mRecyclerView = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
