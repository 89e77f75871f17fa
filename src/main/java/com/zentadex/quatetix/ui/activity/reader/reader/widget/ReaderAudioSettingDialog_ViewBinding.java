/*
 * Binds a ReaderAudioSettingDialog's fields and click handlers to views under a root view, and
 * releases them in unbind. The constructor fills three dialog fields with required views. It then
 * wires two tune views whose clicks both go to the dialog's onViewClicked, keeping those views so
 * unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReaderAudioSettingDialog_ViewBinding implements Unbinder {
  private ReaderAudioSettingDialog target;

  /**
   * Kept only so unbind can remove the click listener; the dialog itself holds no field for this
   * view.
   */
  private View tuneOneView;

  private View tuneTwoView;

  @UiThread
  public ReaderAudioSettingDialog_ViewBinding(ReaderAudioSettingDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderAudioSettingDialog_ViewBinding(final ReaderAudioSettingDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the root, naming the field in the message.
    target.mSettingView = Utils.findRequiredView(source, R.ViewIds.ll_read_setting_menu, "field 'mSettingView'");
    target.mSpeedSeekbar = Utils.findRequiredViewAsType(source, R.ViewIds.seekbar_speed, "field 'mSpeedSeekbar'", SeekBar.class);
    target.mQuiltSpeechBtn = Utils.findRequiredViewAsType(source, R.ViewIds.tv_quit_speech, "field 'mQuiltSpeechBtn'", TextView.class);
    tuneOneView = Utils.findRequiredView(source, R.ViewIds.tv_tune1, "method 'onViewClicked'");
    // Debounced so rapid repeated taps produce a single onViewClicked call; the dialog tells the
    // two views apart by id.
    tuneOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tuneTwoView = Utils.findRequiredView(source, R.ViewIds.tv_tune2, "method 'onViewClicked'");
    tuneTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled before its fields are cleared, so any later unbind sees null
    // and throws.
    ReaderAudioSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView = null;
    target.mSpeedSeekbar = null;
    target.mQuiltSpeechBtn = null;

    tuneOneView.setOnClickListener(null);
    tuneOneView = null;
    tuneTwoView.setOnClickListener(null);
    tuneTwoView = null;
  }
}
