/*
 * Binds the progress bar field and the cancel button of InstallApkDialogFragment to views in the
 * inflated layout, and undoes both on unbind.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class InstallApkDialogFragment_ViewBinding implements Unbinder {
  private InstallApkDialogFragment target;

  private View viewCancelDown;

  @UiThread
  public InstallApkDialogFragment_ViewBinding(final InstallApkDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a ProgressBar, so a layout mismatch fails at binding
    // time.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_updown, "field 'mProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_down, "method 'onViewClicked'");
    viewCancelDown = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps runs cancel once.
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
    InstallApkDialogFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;

    viewCancelDown.setOnClickListener(null);
    viewCancelDown = null;
  }
}
