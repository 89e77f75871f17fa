/*
 * Connects ChapterManageActivity's annotated fields and click handler to its layout. The
 * constructor looks up four TextViews and four clickable views in the given root and assigns the
 * TextViews to the activity's fields. It also routes each click to onViewClicked through
 * ButterKnife's debouncing listener. unbind reverses this once, clearing fields and listeners
 * before letting the base binding clean up its own part.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;

public class ChapterManageActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  private ChapterManageActivity target;

  private View viewCreateChapter;

  private View viewSort;

  private View viewStatistics;

  private View viewNotice;

  @UiThread
  public ChapterManageActivity_ViewBinding(ChapterManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterManageActivity_ViewBinding(final ChapterManageActivity target, View source) {
    // The base binding handles the parent activity class's views before this class adds its own.
    super(target, source);

    this.target = target;

    target.mAllNumTv = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mAllNumTv'", TextView.class);
    View view;
    // tv_sort is both a field and a click target, so it is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSortTv' and method 'onViewClicked'");
    target.mSortTv = Utils.castView(view, R.id.tv_sort, "field 'mSortTv'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNoticeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'mNoticeNameTv'", TextView.class);
    target.mNoticeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mNoticeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_chapter, "method 'onViewClicked'");
    viewCreateChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "method 'onViewClicked'");
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterManageActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllNumTv = null;
    target.mSortTv = null;
    target.mNoticeNameTv = null;
    target.mNoticeTimeTv = null;

    viewSort.setOnClickListener(null);
    viewSort = null;
    viewCreateChapter.setOnClickListener(null);
    viewCreateChapter = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;

    // Base cleanup runs last, after this class's own references are dropped.
    super.unbind();
  }
}
