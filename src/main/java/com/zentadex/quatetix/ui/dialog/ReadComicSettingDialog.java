/*
 * Bottom-anchored reader settings dialog that adjusts screen brightness and picks the comic
 * reading mode, saving both through the ReadSettings singleton. initData copies the stored
 * brightness and auto flag into fields, initListeners pushes them into the seek bar and check box,
 * and initAfterViews wires the minus, plus, seek-bar and auto-brightness handlers, so initData has
 * to run before initListeners. Manual brightness changes go through BrightnessUtils and are saved
 * at once. Turning auto on needs the system write-settings permission; without it the user is sent
 * to the system screen that grants it. Mode buttons save the mode, refresh their selected state
 * and notify the registered OnChangedListener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.utils.BrightnessUtils;

import app.session.ReadSettings;

public class ReadComicSettingDialog extends BaseDialog {
    /**
     * Request code passed to startActivityForResult when asking for write-settings permission, so
     * the host activity can recognise that result.
     */
    public static final int REQUEST_CODE_WRITE_SETTINGS = 1;
    @BindView(R.id.iv_read_setting_brightness_minus)
    ImageView mBrightnessMinusIv;
    @BindView(R.id.sb_read_setting_brightness)
    SeekBar mBrightnessSb;
    @BindView(R.id.iv_read_setting_brightness_plus)
    ImageView mBrightnessPlusIv;
    @BindView(R.id.cb_read_setting_brightness_auto)
    CheckBox mBrightnessAutoCb;
    @BindView(R.id.btn_read_page)
    ImageButton mReadPageBtn;
    @BindView(R.id.btn_read_stream)
    ImageButton mReadStreamBtn;

    private FragmentActivity activity;
    private ReadSettings settingsManager;
    /**
     * Stored brightness and auto flag read in initData and applied to the views in initListeners;
     * later changes go to ReadSettings, not back into these fields.
     */
    private int brightness;
    private boolean autoBrightness;
    /**
     * Called only after a reading-mode change; may be null.
     */
    private ReadComicSettingDialog.OnChangedListener changeListener;

    public ReadComicSettingDialog(FragmentActivity activity) {
        super(activity, R.style.ReadSettingDialog);
        this.activity = activity;
    }

    // 亮度调节监听
    private void decreaseBrightness(View view) {
        // A manual step first clears auto mode. Unchecking fires onAutoBrightnessChanged(false):
        // with write permission this reapplies the seek bar value and saves auto off, and without
        // it the permission screen opens.
        if (mBrightnessAutoCb.isChecked()) {
            mBrightnessAutoCb.setChecked(false);
        }
        final int brightness = mBrightnessSb.getProgress();
        final int value = brightness - 1;
        // At progress 0 the step would give -1, so brightness is left as is, though auto mode has
        // already been switched off.
        if (value < 0) return;
        mBrightnessSb.setProgress(value);
        // The value is applied to the window and saved in the same step, so a reopened dialog
        // shows it.
        BrightnessUtils.setBrightness(activity, value);
        ReadSettings.getInstance().setComicBrightness(value);
    }

    private void increaseBrightness(View view) {
        if (mBrightnessAutoCb.isChecked()) {
            mBrightnessAutoCb.setChecked(false);
        }
        final int brightness = mBrightnessSb.getProgress();
        final int value = brightness + 1;
        // Stops at the seek bar maximum: for a max of 100, progress 100 gives 101 and returns.
        if (value > mBrightnessSb.getMax()) return;
        mBrightnessSb.setProgress(value);
        BrightnessUtils.setBrightness(activity, value);
        ReadSettings.getInstance().setComicBrightness(value);
    }

    private void onAutoBrightnessChanged(CompoundButton buttonView, boolean isChecked) {
        applyAutoBrightness(isChecked);
    }

    private void applyAutoBrightness(boolean isChecked) {
        // With permission, checking applies the current system brightness and unchecking goes back
        // to the seek bar value; either way the flag is saved.
        if (Settings.System.canWrite(getContext())) {
            if (isChecked) {
                BrightnessUtils.setBrightness(activity, BrightnessUtils.getSystemBrightness(activity));
            } else {
                BrightnessUtils.setBrightness(activity, mBrightnessSb.getProgress());
            }
            settingsManager.setComicBrightnessAuto(isChecked);
        } else {
            // The listener is detached while the box is unchecked so this programmatic uncheck
            // does not re-enter this method, then reattached.
            mBrightnessAutoCb.setOnCheckedChangeListener(null);
            mBrightnessAutoCb.setChecked(false);
            mBrightnessAutoCb.setOnCheckedChangeListener(this::onAutoBrightnessChanged);
            final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // A package: URI opens the write-settings page for this app; the auto flag stays
            // unsaved, so the user has to check the box again after granting.
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
        }
    }

    // 0: 翻页模式, 1: 条漫模式
    private void updateReadModeButtons() {
        // Both buttons read the saved mode, so for 0 or 1 exactly one is selected and for any
        // other value neither is.
        mReadPageBtn.setSelected(settingsManager.getComicMode() == 0);
        mReadStreamBtn.setSelected(settingsManager.getComicMode() == 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_comic_setting;
    }

    @Override
    protected void initAfterViews() {
        mBrightnessMinusIv.setOnClickListener(this::decreaseBrightness);
        mBrightnessPlusIv.setOnClickListener(this::increaseBrightness);
        mBrightnessSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied and saved only when the drag ends, not on each progress
                // step.
                final int progress = seekBar.getProgress();
                if (mBrightnessAutoCb.isChecked()) {
                    mBrightnessAutoCb.setChecked(false);
                }
                BrightnessUtils.setBrightness(activity, progress);
                ReadSettings.getInstance().setComicBrightness(progress);

            }
        });

        mBrightnessAutoCb.setOnCheckedChangeListener(this::onAutoBrightnessChanged);


    }

    @Override
    protected void initData() {
        settingsManager = ReadSettings.getInstance();
        autoBrightness = settingsManager.isComicBrightnessAuto();
        brightness = settingsManager.getComicBrightness();
    }


    @Override
    protected void initListeners() {
        // If the auto-brightness listener is already attached, checking the box here runs
        // applyAutoBrightness(true), which applies system brightness or opens the permission
        // screen.
        mBrightnessSb.setProgress(brightness);
        mBrightnessAutoCb.setChecked(autoBrightness);
        updateReadModeButtons();
    }

    @Override
    protected void initViews() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full-width, content-height window pinned to the bottom of the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
    }

    public boolean isAutoBrightness() {
        // Returns false while the views are unbound, for example after the binding's unbind has
        // nulled the check box.
        if (mBrightnessAutoCb == null) return false;
        return mBrightnessAutoCb.isChecked();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.changeListener = listener;
    }

    @OnClick({R.id.btn_read_page, R.id.btn_read_stream})
    public void onViewClicked(View view) {
        // Tapping the mode that is already selected returns early, so nothing is saved and the
        // listener is not called.
        if (view.isSelected()) return;
        switch (view.getId()) {
            case R.id.btn_read_page:
                settingsManager.setComicMode(0);
                break;
            case R.id.btn_read_stream:
                settingsManager.setComicMode(1);
                break;
        }
        updateReadModeButtons();
        if (changeListener == null) return;
        changeListener.onChanged();
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
