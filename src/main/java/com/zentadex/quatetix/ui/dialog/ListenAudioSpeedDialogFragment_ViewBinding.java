/*
 * Binds a ListenAudioSpeedDialogFragment to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up the content container, the text view and the list, assigns
 * them to the fragment's fields, and wires the empty view's click to onViewClicked. unbind runs
 * once, when the views are no longer needed, and clears those fields and the click listener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ListenAudioSpeedDialogFragment_ViewBinding implements Unbinder {
  private ListenAudioSpeedDialogFragment target;

  private View emptyView;

  @UiThread
  public ListenAudioSpeedDialogFragment_ViewBinding(final ListenAudioSpeedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredView(source, R.ViewIds.ll_content, "field 'mContentView'");
    target.mTextTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_text, "field 'mTextTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Only the empty view gets a click listener. It is kept in a field so unbind can detach it
    // later.
    view = Utils.findRequiredView(source, R.ViewIds.empty_view, "method 'onViewClicked'");
    emptyView = view;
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
    ListenAudioSpeedDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTextTv = null;
    target.mRecyclerView = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
