/*
 * Binds the reading-encourage screen's price text, recommendation grid and prompt text into the
 * activity's fields, and routes clicks on the guard and guard-close views to the activity's
 * onViewClicked. The constructor does every lookup and wires both listeners at once. unbind may
 * then run only once, leaving the fields null and both listeners removed. The two private View
 * fields hold the clickable views only so unbind can detach their listeners.
 */
package com.zentadex.quatetix.ui.activity.reader;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReadEncourageAuthorActivity_ViewBinding implements Unbinder {
  private ReadEncourageAuthorActivity activity;

  /**
   * The activity has no field for this view or the close view, so these references are the only
   * way unbind can clear their listeners.
   */
  private View guardView;

  private View guardCloseView;

  @UiThread
  public ReadEncourageAuthorActivity_ViewBinding(ReadEncourageAuthorActivity activity) {
    // Uses the window's decor view as the search root so any id in the activity's layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReadEncourageAuthorActivity_ViewBinding(final ReadEncourageAuthorActivity activity,
      View source) {
    this.activity = activity;

    activity.mGuardPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_guard_price, "field 'mGuardPriceTv'", TextView.class);
    activity.mRecommendGv = Utils.findRequiredViewAsType(source, R.id.gv_tuijian, "field 'mRecommendGv'", GridView.class);
    activity.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_guard, "method 'onViewClicked'");
    guardView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadEncourageAuthorActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mGuardPriceTv = null;
    activity.mRecommendGv = null;
    activity.mPromptTv = null;

    guardView.setOnClickListener(null);
    guardView = null;
    guardCloseView.setOnClickListener(null);
    guardCloseView = null;
  }
}
