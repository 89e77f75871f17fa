/*
 * Binds a ReaderAutoReadSettingDialog's two fields and three click targets to views under a root
 * view. The plus, minus and quit views each get a debounced listener that forwards to the dialog's
 * single onViewClicked, which branches on the view id. References to those three views are kept so
 * unbind can detach their listeners and drop them. unbind is single-use: after the first call the
 * target is null and a second call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReaderAutoReadSettingDialog_ViewBinding implements Unbinder {
  private ReaderAutoReadSettingDialog target;

  /**
   * Kept only for unbind; the dialog has no field for the click views.
   */
  private View speedAddView;

  private View speedMinView;

  private View quitAutoView;

  @UiThread
  public ReaderAutoReadSettingDialog_ViewBinding(ReaderAutoReadSettingDialog target) {
    // Looks views up under the window's decor view, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderAutoReadSettingDialog_ViewBinding(final ReaderAutoReadSettingDialog target,
      View source) {
    this.target = target;

    // Throws if a required id is absent, naming the field or method in the message.
    target.mSettingView = Utils.findRequiredView(source, R.ViewIds.ll_read_setting_menu, "field 'mSettingView'");
    target.mAutoSpeedTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_auto_speed, "field 'mAutoSpeedTv'", TextView.class);
    speedAddView = Utils.findRequiredView(source, R.ViewIds.tv_speed_add, "method 'onViewClicked'");
    // Debounced so a quick double tap changes the speed once.
    speedAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    speedMinView = Utils.findRequiredView(source, R.ViewIds.tv_speed_min, "method 'onViewClicked'");
    speedMinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The quit view shares the same handler; onViewClicked dismisses the dialog for this id.
    quitAutoView = Utils.findRequiredView(source, R.ViewIds.tv_quit_auto, "method 'onViewClicked'");
    quitAutoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target first makes a repeated unbind fail fast instead of clearing twice.
    ReaderAutoReadSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mAutoSpeedTv = null;

    speedAddView.setOnClickListener(null);
    speedAddView = null;
    speedMinView.setOnClickListener(null);
    speedMinView = null;
    quitAutoView.setOnClickListener(null);
    quitAutoView = null;
  }
}
