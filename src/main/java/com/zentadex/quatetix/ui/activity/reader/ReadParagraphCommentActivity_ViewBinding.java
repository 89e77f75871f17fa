/*
 * Connects ReadParagraphCommentActivity to its layout: it looks up the emoticon keyboard, the
 * chapter title and the close button and stores them in the activity's fields. Clicks on tv_close
 * and rl_add_comment are routed to onViewClicked through DebouncingOnClickListener. The two
 * clicked views are kept so unbind can detach their listeners and null the activity's fields.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.reader;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.quatetix.emoticonskeyboard.EmotiocnsKeyBoard;

public class ReadParagraphCommentActivity_ViewBinding implements Unbinder {
  private ReadParagraphCommentActivity target;

  private View closeView;
  private View addCommentView;

  @UiThread
  public ReadParagraphCommentActivity_ViewBinding(ReadParagraphCommentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadParagraphCommentActivity_ViewBinding(final ReadParagraphCommentActivity target, View source) {
    this.target = target;

    target.mEmoticonKeyBoard = Utils.findRequiredViewAsType(source, R.id.emoticons_keyboard, "field 'mEmoticonKeyBoard'", EmotiocnsKeyBoard.class);
    target.mChapterTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'mChapterTv'", TextView.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_comment, "method 'onViewClicked'");
    addCommentView = view;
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
    ReadParagraphCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mEmoticonKeyBoard = null;
    target.mChapterTv = null;
    target.tvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
  }
}
