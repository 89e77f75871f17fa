/*
 * Binds the container, list and chapter count fields of ListenAudioCategoryDialogFragment to the
 * inflated views, wires the empty_view tap to onViewClicked, and clears all of it on unbind.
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

public class ListenAudioCategoryDialogFragment_ViewBinding implements Unbinder {
  private ListenAudioCategoryDialogFragment target;

  private View viewEmpty;

  @UiThread
  public ListenAudioCategoryDialogFragment_ViewBinding(final ListenAudioCategoryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Kept as a plain View, so only its presence is checked, not its type.
    target.mContentView = Utils.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    // These two lookups also check the type and throw on a mismatch.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalChapterCountTv = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter_count, "field 'mTotalChapterCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "method 'onViewClicked'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenAudioCategoryDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no view references after unbind.
    target.mContentView = null;
    target.mRecyclerView = null;
    target.mTotalChapterCountTv = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
