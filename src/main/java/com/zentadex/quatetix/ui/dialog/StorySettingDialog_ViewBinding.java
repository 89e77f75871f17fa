/*
 * Binds the settings dialog's range seek bar by id, searching the window's decor view by default,
 * and clears it on unbind.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RangeSeekBar;

public class StorySettingDialog_ViewBinding implements Unbinder {
  private StorySettingDialog target;

  @UiThread
  public StorySettingDialog_ViewBinding(StorySettingDialog target) {
    // The dialog's content must already be set, since the lookup walks the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorySettingDialog_ViewBinding(StorySettingDialog target, View source) {
    this.target = target;

    target.mRangeSeekbar = Utils.findRequiredViewAsType(source, R.id.range_seekbar, "field 'mRangeSeekbar'", RangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorySettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.mRangeSeekbar = null;
  }
}
