/*
 * Binds StoryEncourageActivity's cover image, book name and first-chapter text. It also routes
 * clicks on the guard, close and open-now views to the activity's onViewClicked, which dispatches
 * by view id. All lookups run in the constructor and throw if a view is missing. unbind clears the
 * three fields and detaches the three listeners, and a second call throws.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoryEncourageActivity_ViewBinding implements Unbinder {
  private StoryEncourageActivity activity;

  /**
   * None of the clickable views has an activity field, so these private references are what unbind
   * uses to detach their listeners.
   */
  private View guardView;

  private View guardCloseView;

  private View openNowView;

  @UiThread
  public StoryEncourageActivity_ViewBinding(StoryEncourageActivity activity) {
    // The decor view is the window's root, so every id in the activity's layout is reachable from
    // it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StoryEncourageActivity_ViewBinding(final StoryEncourageActivity activity, View source) {
    this.activity = activity;

    activity.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mBackgroundIv'", SimpleDraweeView.class);
    activity.mBookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mBookNameTv'", TextView.class);
    activity.mFirstChapterTv = Utils.findRequiredViewAsType(source, R.id.tv_first_chapter, "field 'mFirstChapterTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_guard, "method 'onViewClicked'");
    guardView = view;
    // The listener is debounced so a rapid double tap on the guard view starts the purchase flow
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guard_close, "method 'onViewClicked'");
    guardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_now, "method 'onViewClicked'");
    openNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryEncourageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that a repeated unbind fails at the null
    // check.
    this.activity = null;

    activity.mBackgroundIv = null;
    activity.mBookNameTv = null;
    activity.mFirstChapterTv = null;

    guardView.setOnClickListener(null);
    guardView = null;
    guardCloseView.setOnClickListener(null);
    guardCloseView = null;
    openNowView.setOnClickListener(null);
    openNowView = null;
  }
}
