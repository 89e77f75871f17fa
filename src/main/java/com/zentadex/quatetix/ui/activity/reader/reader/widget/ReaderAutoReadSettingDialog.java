/*
 * Bottom-anchored dialog for adjusting the auto-read speed and quitting auto-read. initData loads
 * the speed from the ReaderSettings singleton, and initListeners paints the menu in the current
 * page style's background and shows that speed; initData must therefore run first. The plus and
 * minus clicks clamp the speed to 1..10, persist it and call onSpeedChanged. The quit click calls
 * onAutoReadQuit and then dismisses. Both hooks have empty bodies here, so a subclass supplies
 * their behavior.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.app.ActionBar;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;

public class ReaderAutoReadSettingDialog extends BaseDialog {

  /**
   * Working copy of the speed. Clicks keep it within 1 to 10, but the value loaded from settings
   * is used unchanged until the first click.
   */
  private int speed;
  @BindView(R.ViewIds.ll_read_setting_menu)
  View mSettingView;
  @BindView(R.ViewIds.tv_auto_speed)
  TextView mAutoSpeedTv;

  public ReaderAutoReadSettingDialog(@NonNull Context context) {
    super(context, R.style.ReadSettingDialog);
  }

  /**
   * Called before dismiss, so an override still runs while the dialog is showing.
   */
  public void onAutoReadQuit() {
  }

  /**
   * Receives the value after clamping and after it has been saved to settings.
   */
  public void onSpeedChanged(int speed) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_reader_auto_setting;
  }

  @Override
  protected void initAfterViews() {

  }

  @Override
  protected void initData() {
    speed = ReaderSettings.getInstance().getAutoReadSpeed();

  }

  @Override
  protected void initListeners() {
    // getBgColor gives a color resource id, which is resolved against the dialog's context.
    int color = ContextCompat.getColor(getContext(),
        ReaderSettings.getInstance().getPageStyle().getBgColor());

    mSettingView.setBackgroundColor(color);

    mAutoSpeedTv.setText(getContext().getString(R.string.string_read_auto_speed, speed));
  }

  @Override
  protected void initViews() {
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Full width, content height and bottom gravity make the dialog sit as a strip along the
    // bottom edge.
    attributes.width = ActionBar.LayoutParams.MATCH_PARENT;
    attributes.height = ActionBar.LayoutParams.WRAP_CONTENT;
    attributes.gravity = Gravity.BOTTOM;
    window.setAttributes(attributes);
  }

  @OnClick({R.ViewIds.tv_quit_auto, R.ViewIds.tv_speed_add, R.ViewIds.tv_speed_min})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.ViewIds.tv_quit_auto:
        onAutoReadQuit();
        dismiss();
        break;

      case R.ViewIds.tv_speed_add:
        // Example: at 10 the speed becomes 11 and is clamped back to 10; it is still saved and
        // onSpeedChanged(10) still fires.
        speed++;
        if (speed >= 10) {
          speed = 10;
        }
        ReaderSettings.getInstance().setAutoReadSpeed(speed);
        onSpeedChanged(speed);
        break;

      case R.ViewIds.tv_speed_min:
        // Example: at 1 the speed becomes 0 and is clamped back to 1.
        speed--;
        if (speed <= 1) {
          speed = 1;
        }
        ReaderSettings.getInstance().setAutoReadSpeed(speed);
        onSpeedChanged(speed);
        break;
    }

    // Refreshes the label after every handled click, including quit.
    mAutoSpeedTv.setText(getContext().getString(R.string.string_read_auto_speed, speed));
  }
}
