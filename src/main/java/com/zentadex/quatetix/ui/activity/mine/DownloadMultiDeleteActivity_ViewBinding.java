/*
 * Wires DownloadMultiDeleteActivity's five view fields and its onViewClicked handler from a view
 * tree, and undoes that wiring on unbind. Three views get debouncing click listeners that pass the
 * clicked view to onViewClicked: the select-chapter text, the delete text and the select-all row.
 * References to these three views are kept so unbind can detach their listeners. The one-argument
 * constructor uses the activity window's decor view as the tree.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class DownloadMultiDeleteActivity_ViewBinding implements Unbinder {
  private DownloadMultiDeleteActivity target;

  /**
   * Held only so unbind can remove the click listeners these views were given.
   */
  private View selectChapterView;
  private View deleteView;
  private View optionAllView;

  @UiThread
  public DownloadMultiDeleteActivity_ViewBinding(DownloadMultiDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadMultiDeleteActivity_ViewBinding(final DownloadMultiDeleteActivity target,
      View source) {
    this.target = target;

    target.mTotalChapterCountTv = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter_count, "field 'mTotalChapterCountTv'", TextView.class);
    View view;
    // The description string names both the field and the method that depend on this id, so a
    // layout without the id fails here with that text instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_select_chapter, "field 'mSelectChapterTv' and method 'onViewClicked'");
    target.mSelectChapterTv = Utils.castView(view, R.id.tv_select_chapter, "field 'mSelectChapterTv'", TextView.class);
    selectChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOptionAllTv = Utils.findRequiredViewAsType(source, R.id.tv_option_all, "field 'mOptionAllTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option_all, "method 'onViewClicked'");
    optionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadMultiDeleteActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalChapterCountTv = null;
    target.mSelectChapterTv = null;
    target.mRecyclerView = null;
    target.mOptionAllTv = null;
    target.mDeleteTv = null;

    // Each listener captures target, so detaching it drops the listener's reference to the
    // activity.
    selectChapterView.setOnClickListener(null);
    selectChapterView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    optionAllView.setOnClickListener(null);
    optionAllView = null;
  }
}
