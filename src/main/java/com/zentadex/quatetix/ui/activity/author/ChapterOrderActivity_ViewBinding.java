/*
 * Binds ChapterOrderActivity's name label, target label, chapter list and picker panel from its
 * layout. It routes clicks on the target label, Done and Cancel to onViewClicked. Each clickable
 * view is kept in a field so that unbind can remove its listener, and unbind may run only once.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChapterOrderActivity_ViewBinding implements Unbinder {
  private ChapterOrderActivity target;

  private View viewChapterAfter;

  private View viewDone;

  private View viewCancel;

  @UiThread
  public ChapterOrderActivity_ViewBinding(ChapterOrderActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterOrderActivity_ViewBinding(final ChapterOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mChapterNameTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'mChapterNameTv'", TextView.class);
    // tv_chapter_after is both the target label field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_chapter_after, "field 'mChapterAfterTv' and method 'onViewClicked'");
    target.mChapterAfterTv = Utils.castView(view, R.id.tv_chapter_after, "field 'mChapterAfterTv'", TextView.class);
    viewChapterAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChapterLv = Utils.findRequiredViewAsType(source, R.id.lv_chapter, "field 'mChapterLv'", ListView.class);
    target.mChapterSelectView = Utils.findRequiredViewAsType(source, R.id.rl_chapter_select, "field 'mChapterSelectView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    ChapterOrderActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterNameTv = null;
    target.mChapterAfterTv = null;
    target.mChapterLv = null;
    target.mChapterSelectView = null;

    viewChapterAfter.setOnClickListener(null);
    viewChapterAfter = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
