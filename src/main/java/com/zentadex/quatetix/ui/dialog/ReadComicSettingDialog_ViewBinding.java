/*
 * Butter Knife binding for ReadComicSettingDialog: the constructor looks up the dialog's views by
 * id, stores them in its fields and routes clicks on the two mode buttons to onViewClicked, while
 * unbind clears the fields and those two click listeners. The brightness controls only get fields
 * here; their listeners are set in the dialog's initAfterViews.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class ReadComicSettingDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a second call.
   */
  private ReadComicSettingDialog target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewReadPage;

  private View viewReadStream;

  @UiThread
  public ReadComicSettingDialog_ViewBinding(ReadComicSettingDialog target) {
    // Uses the dialog window's decor view as the root for every id lookup, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadComicSettingDialog_ViewBinding(final ReadComicSettingDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mBrightnessMinusIv = Utils.findRequiredViewAsType(source, R.id.iv_read_setting_brightness_minus, "field 'mBrightnessMinusIv'", ImageView.class);
    target.mBrightnessSb = Utils.findRequiredViewAsType(source, R.id.sb_read_setting_brightness, "field 'mBrightnessSb'", SeekBar.class);
    target.mBrightnessPlusIv = Utils.findRequiredViewAsType(source, R.id.iv_read_setting_brightness_plus, "field 'mBrightnessPlusIv'", ImageView.class);
    target.mBrightnessAutoCb = Utils.findRequiredViewAsType(source, R.id.cb_read_setting_brightness_auto, "field 'mBrightnessAutoCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_read_page, "field 'mReadPageBtn' and method 'onViewClicked'");
    target.mReadPageBtn = Utils.castView(view, R.id.btn_read_page, "field 'mReadPageBtn'", ImageButton.class);
    viewReadPage = view;
    // Debounced listener, so a rapid repeat tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_stream, "field 'mReadStreamBtn' and method 'onViewClicked'");
    target.mReadStreamBtn = Utils.castView(view, R.id.btn_read_stream, "field 'mReadStreamBtn'", ImageButton.class);
    viewReadStream = view;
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
    ReadComicSettingDialog target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrightnessMinusIv = null;
    target.mBrightnessSb = null;
    target.mBrightnessPlusIv = null;
    target.mBrightnessAutoCb = null;
    target.mReadPageBtn = null;
    target.mReadStreamBtn = null;

    viewReadPage.setOnClickListener(null);
    viewReadPage = null;
    viewReadStream.setOnClickListener(null);
    viewReadStream = null;
  }
}
