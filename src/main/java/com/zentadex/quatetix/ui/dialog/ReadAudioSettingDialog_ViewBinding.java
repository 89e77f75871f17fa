/*
 * Connects a ReadAudioSettingDialog to its views. The constructors find the settings container,
 * the speed seek bar and the quit-speech text view and store them in the dialog's fields. Clicks
 * on both tune options go through debouncing listeners to onViewClicked. unbind clears those
 * fields and listeners and may run only once.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReadAudioSettingDialog_ViewBinding implements Unbinder {
  private ReadAudioSettingDialog target;

  private View viewTune1;

  private View viewTune2;

  @UiThread
  public ReadAudioSettingDialog_ViewBinding(ReadAudioSettingDialog target) {
    // Binding from the dialog alone searches its window's decor view, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadAudioSettingDialog_ViewBinding(final ReadAudioSettingDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type.
    target.mSettingView = Utils.findRequiredView(source, R.id.ll_read_setting_menu, "field 'mSettingView'");
    target.mSpeedSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_speed, "field 'mSpeedSeekbar'", SeekBar.class);
    target.mQuiltSpeechBtn = Utils.findRequiredViewAsType(source, R.id.tv_quit_speech, "field 'mQuiltSpeechBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tune1, "method 'onViewClicked'");
    viewTune1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tune2, "method 'onViewClicked'");
    viewTune2 = view;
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
    ReadAudioSettingDialog target = this.target;
    // A repeated unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mSpeedSeekbar = null;
    target.mQuiltSpeechBtn = null;

    viewTune1.setOnClickListener(null);
    viewTune1 = null;
    viewTune2.setOnClickListener(null);
    viewTune2 = null;
  }
}
