/*
 * Shows a bottom sheet of read-aloud settings. initData loads the shared ReadSettings;
 * initListeners then tints the panel for the current page style or night mode and restores the
 * speed bar and the selected tune; initAfterViews attaches the handlers. User changes are reported
 * only through the AudioSettingListener: the seek bar position when a drag ends, the chosen tune
 * index 0 or 1, and the quit request. With no listener set, each of these is ignored.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;
import com.zentadex.quatetix.utils.StringUtils;

import app.session.ReadSettings;

public class ReadAudioSettingDialog extends BaseDialog {
  private static final String TAG3 = "ReadAudioSettingDialog";

  /**
   * 配置
   */
  private ReadSettings mConfig;

  @BindView(R.id.ll_read_setting_menu)
  View mSettingView;
  @BindView(R.id.seekbar_speed)
  SeekBar mSpeedSeekbar;
  @BindView(R.id.tv_quit_speech)
  TextView mQuiltSpeechBtn;

  private AudioSettingListener mListener;

  public ReadAudioSettingDialog(@NonNull FragmentActivity activity) {
    super(activity, R.style.ReadSettingDialog);
  }

  private void onQuitSpeechClicked(View v) {
    if(mListener == null) {
      return;
    }

    mListener.onQuitSpeech();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_read_audio_setting;
  }

  @Override
  protected void initAfterViews() {
    mSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the position where a drag ends is reported, so one drag produces one speed change
        // rather than one per step.
        int progress = seekBar.getProgress();
        if(mListener == null){
          return;
        }
        mListener.onSpeedChanged(progress);
      }
    });
    // 退出朗读
    mQuiltSpeechBtn.setOnClickListener(this::onQuitSpeechClicked);
  }

  @Override
  protected void initData() {
    mConfig = ReadSettings.getInstance();
  }

  @Override
  protected void initListeners() {

    int bgColor;

    // mConfig is set in initData, which must therefore run before this method.
    if (mConfig.isNightMode()) {
      bgColor = ContextCompat.getColor(getContext(), PageStyle.NIGHT.getBgColor());
    } else {
      bgColor = ContextCompat.getColor(getContext(), mConfig.getPageStyle().getBgColor());
    }
    mSettingView.setBackgroundColor(bgColor);
    // The stored speed is scaled by ten for the bar; for example, a speed of 2 shows as progress
    // 20.
    mSpeedSeekbar.setProgress(mConfig.getAudioSpeed() * 10);
    String audioSpeaker = mConfig.getAudioSpeaker();
    int speaker = 0;
    // An empty stored speaker means index 0, and a non-numeric value makes parseInt throw
    // NumberFormatException. Indexes other than 0 and 1 leave both options unselected.
    if (!StringUtils.isEmpty(audioSpeaker)) {
      speaker = Integer.parseInt(audioSpeaker);
    }
    if (speaker == 0) {
      findViewById(R.id.tv_tune1).setSelected(true);
    } else if (speaker == 1) {
      findViewById(R.id.tv_tune2).setSelected(true);
    }
  }

  @Override
  protected void initViews() {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    // The dialog spans the screen width at the bottom and is only as tall as its content.
    window.setAttributes(params);
  }

  public void setAudioSettingListener(AudioSettingListener listener) {
    mListener = listener;
  }

  public void setSettingBackgroundColor(int color) {
    // Before the views are bound, the call does nothing.
    if (mSettingView == null) {
      return;
    }
    mSettingView.setBackgroundColor(color);
  }

  @OnClick({R.id.tv_tune1, R.id.tv_tune2})
  public void onViewClicked(View view) {
    // Tapping the option that is already selected, or tapping any option while no listener is set,
    // changes nothing. Otherwise the selection moves to the tapped view and its index is reported.
    if (view.isSelected()) {
      return;
    }

    if(mListener == null) {
      return;
    }

    findViewById(R.id.tv_tune1).setSelected(false);
    findViewById(R.id.tv_tune2).setSelected(false);
    view.setSelected(true);

    switch (view.getId()) {
      case R.id.tv_tune1:
        mListener.onTuneSelected(0);
        break;
      case R.id.tv_tune2:
        mListener.onTuneSelected(1);
        break;
      default:
        break;
    }
  }

  public interface AudioSettingListener {
    /**
     * 改变音频播放速度
     *
     * @param progress 进度
     */
    void onSpeedChanged(int progress);

    /**
     * 语音合成音色选择
     *
     * @param selected 选中的位置
     */
    void onTuneSelected(int selected);

    /**
     * 退出听书
     */
    void onQuitSpeech();
  }
}
