/*
 * Links ReportActivity's title, prompt, reason group and "other" text field to their views. It
 * also wires the report button to onViewClicked through a debouncing click listener. The button
 * view is kept so that unbind can detach that listener after clearing the fields.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View reportView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    target.mReasonRg = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'mReasonRg'", RadioGroup.class);
    target.mOtherReasonEt = Utils.findRequiredViewAsType(source, R.id.et_reason_other, "field 'mOtherReasonEt'", EditText.class);
    View view;
    // The button is not stored in a field of the activity, but it must still exist, or the lookup
    // fails naming the method.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    reportView = view;
    // The debouncing listener drops a rapid second tap, so one burst of taps produces a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPromptTv = null;
    target.mReasonRg = null;
    target.mOtherReasonEt = null;

    // Detaching the listener drops the anonymous class's reference to the activity before the view
    // reference is released.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
