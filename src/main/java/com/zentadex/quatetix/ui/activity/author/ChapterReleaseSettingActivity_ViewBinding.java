/*
 * Connects the release-setting activity to its layout. Each bound field is looked up in the source
 * view and cast to its declared type. The three option rows get click listeners that forward to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ChapterReleaseSettingActivity_ViewBinding implements Unbinder {
  private ChapterReleaseSettingActivity target;

  /**
   * These views are kept so that unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View viewNoSet;

  private View viewSet;

  private View viewTime;

  @UiThread
  public ChapterReleaseSettingActivity_ViewBinding(ChapterReleaseSettingActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterReleaseSettingActivity_ViewBinding(final ChapterReleaseSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_no_set, "field 'mNoSetView' and method 'onViewClicked'");
    target.mNoSetView = Utils.castView(view, R.id.rl_no_set, "field 'mNoSetView'", RelativeLayout.class);
    viewNoSet = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'mSetView' and method 'onViewClicked'");
    target.mSetView = Utils.castView(view, R.id.rl_set, "field 'mSetView'", RelativeLayout.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'mTimeView' and method 'onViewClicked'");
    target.mTimeView = Utils.castView(view, R.id.rl_time, "field 'mTimeView'", RelativeLayout.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_pub is cast to ImageView, and a view of another type makes this throw.
    target.mPubIv = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'mPubIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterReleaseSettingActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoSetView = null;
    target.mSetView = null;
    target.mTimeView = null;
    target.mPubIv = null;
    target.mTimeTv = null;

    // Removing the listeners drops the references they hold to the activity.
    viewNoSet.setOnClickListener(null);
    viewNoSet = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
