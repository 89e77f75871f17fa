/*
 * Binds the daily-sign dialog's success image, description text and operate button, and routes
 * operate-button taps to viewClicked through a debouncing listener. unbind nulls the three fields,
 * detaches the listener and throws if bindings were already cleared.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class DailySignDialogFragment_ViewBinding implements Unbinder {
  private DailySignDialogFragment target;

  /**
   * Held only so unbind can remove the listener from the operate button.
   */
  private View signOperateView;

  @UiThread
  public DailySignDialogFragment_ViewBinding(final DailySignDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mSignSuccessIv = Utils.findRequiredViewAsType(source, R.id.iv_daily_sign_success, "field 'mSignSuccessIv'", ImageView.class);
    target.mSignDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_daily_sign_description, "field 'mSignDescriptionTv'", TextView.class);
    // One lookup gives both the mSignOperateTv field, after castView checks it is a TextView, and
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_daily_sign_operate, "field 'mSignOperateTv' and method 'viewClicked'");
    target.mSignOperateTv = Utils.castView(view, R.id.tv_daily_sign_operate, "field 'mSignOperateTv'", TextView.class);
    signOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailySignDialogFragment target = this.target;
    // The first unbind nulls target, so calling it again ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignSuccessIv = null;
    target.mSignDescriptionTv = null;
    target.mSignOperateTv = null;

    signOperateView.setOnClickListener(null);
    signOperateView = null;
  }
}
