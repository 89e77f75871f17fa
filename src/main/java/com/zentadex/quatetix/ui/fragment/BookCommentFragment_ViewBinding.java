/*
 * Connects the fragment's recycler_view view to its mRecyclerView field when constructed, and
 * unbind clears that field again; a second unbind throws because the target reference has already
 * been cleared.
 */
package com.zentadex.quatetix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class BookCommentFragment_ViewBinding implements Unbinder {
  private BookCommentFragment target;

  @UiThread
  public BookCommentFragment_ViewBinding(BookCommentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
