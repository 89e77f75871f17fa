/*
 * A bottom-sheet dialog for read-aloud settings, with a speed seekbar, a quit button and two voice
 * tabs. It takes its starting state from ReaderSettings and sends user changes out through
 * OnAudioSettingListener. It never writes the settings itself, so the listener must save them.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.utils.StringUtils;

public class ReaderAudioSettingDialog extends BaseDialog {
    @BindView(R.id.ll_read_setting_menu)
    View mSettingView;
    @BindView(R.id.seekbar_speed)
    SeekBar mSpeedSeekbar;
    @BindView(R.id.tv_quit_speech)
    TextView mQuiltSpeechBtn;
    private OnAudioSettingListener listener;

    public ReaderAudioSettingDialog(@NonNull Context context) {
        super(context, R.style.ReadSettingDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_audio_setting;
    }

    @Override
    protected void initViews() {

        // 初始化参数
        Window window = getWindow();

        // getWindow is used without a null check. The dialog is made full width, sized to its
        // content, and pinned to the bottom of the screen.
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        int bgColor = ContextCompat.getColor(getContext(), ReaderSettings.getInstance().getPageStyle().getBgColor());
        mSettingView.setBackgroundColor(bgColor);

        // Speed is stored as a factor and the seekbar works in tenths, so 1.5 becomes 15; the cast
        // truncates, so 1.25 becomes 12.
        mSpeedSeekbar.setProgress((int) (ReaderSettings.getInstance().getSpeed() * 10));

        String speaker = ReaderSettings.getInstance().getSpeaker();
        // The speaker is stored as a string. An empty value counts as voice 0, a value that is not
        // a number throws NumberFormatException, and numbers other than 0 or 1 leave both tabs
        // unselected.
        int i = StringUtils.isEmpty(speaker) ? 0 : Integer.parseInt(speaker);
        if (i == 0) {
            findViewById(R.id.tv_tune1).setSelected(true);
        } else if (i == 1) {
            findViewById(R.id.tv_tune2).setSelected(true);
        }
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

                int progress = seekBar.getProgress();

                if (null == listener) return;

                listener.onSpeedChanged(progress);
            }
        });

        mQuiltSpeechBtn.setOnClickListener(this::onQuitSpeechClick);
    }

    private void onQuitSpeechClick(View view) {
        if (null == listener) return;
        listener.onQuitSpeech();
    }

    public void setListener(OnAudioSettingListener listener) {
        this.listener = listener;
    }

    /**
     * The null check lets this be called before the views are bound without crashing.
     */
    public void setSettingBackgroundColor(@ColorInt int bgColor) {
        if (null == mSettingView) return;

        mSettingView.setBackgroundColor(bgColor);
    }

    @OnClick({R.id.tv_tune1, R.id.tv_tune2})
    public void onViewClicked(View view) {
        if (view.isSelected()) {
            return;
        }

        if (null == listener) {
            return;
        }

        findViewById(R.id.tv_tune1).setSelected(false);
        findViewById(R.id.tv_tune2).setSelected(false);

        view.setSelected(true);

        switch (view.getId()) {
            case R.id.tv_tune1:
                listener.onVoiceChanged(0);
                break;
            case R.id.tv_tune2:
                listener.onVoiceChanged(1);
                break;
        }
    }


    /**
     * onSpeedChanged receives the seekbar progress in tenths, not the speed factor, and
     * onVoiceChanged receives 0 or 1.
     */
    public interface OnAudioSettingListener {
        /**
         * 语速改变监听
         *
         * @param speed
         */
        void onSpeedChanged(int speed);

        /**
         * 退出朗读
         */
        void onQuitSpeech();

        /**
         * 切换播音人
         */
        void onVoiceChanged(int which);
    }
}
