/*
 * Shows a full-width panel at the bottom of the screen for auto-read mode. It displays the current
 * speed, lets the user step it down or up within 1 to 10, and lets the user leave auto-read
 * through a listener. initData reads the speed once from the ReadSettings singleton into the speed
 * field, and the label text set in initListeners expects initData to have filled speed first. Each
 * step writes the new speed back at once and redraws the label. The panel background takes the
 * night colour in night mode and the current page style's colour otherwise.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.ui.component.readview.page.PageStyle;

import app.session.ReadSettings;

public class ReaderAutoSettingDialog extends BaseDialog {

    @BindView(R.id.ll_read_setting_menu)
    View mSettingView;
    @BindView(R.id.tv_auto_speed)
    TextView mAutoSpeedTv;

    /**
     * Working copy of the auto-read speed. Each step persists it immediately, so the stored value
     * never lags the label.
     */
    private int speed;
    /**
     * Optional callback; while it is null the quit button does nothing.
     */
    private QuitListener quitListener;

    public ReaderAutoSettingDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.ReadSettingDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reader_auto_setting;
    }

    @Override
    protected void initData() {
        speed = ReadSettings.getInstance().getAutoSpeed();
    }

    @Override
    protected void initViews() {
        // Makes the window full width and only as tall as its content, pinned to the bottom of the
        // screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initListeners() {
        int themeColor;
        if (ReadSettings.getInstance().isNightMode()) {
            themeColor = ContextCompat.getColor(getContext(), PageStyle.NIGHT.getBgColor());
        } else {
            themeColor = ContextCompat.getColor(getContext(), ReadSettings.getInstance().getPageStyle().getBgColor());
        }
        mSettingView.setBackgroundColor(themeColor);
        mAutoSpeedTv.setText(getContext().getString(R.string.string_read_auto_speed, speed));
    }

    @Override
    protected void initAfterViews() {

    }

    @OnClick({R.id.tv_quit_auto, R.id.tv_speed_add, R.id.tv_speed_min})
    public void onViewClicked(View view) {
        // Example: at speed 1 the minus button gives 0, which is raised back to 1 and saved; at
        // speed 10 the plus button gives 11, which is lowered to 10 and saved.
        switch (view.getId()) {
            case R.id.tv_speed_min:
                --speed;
                if (speed <= 1) speed = 1;
                ReadSettings.getInstance().setAutoSpeed(speed);
                break;
            case R.id.tv_speed_add:
                ++speed;
                if (speed >= 10) speed = 10;
                ReadSettings.getInstance().setAutoSpeed(speed);
                break;
            case R.id.tv_quit_auto:
                // With no listener the method returns here, so the dialog stays open and the label
                // is not redrawn.
                if (quitListener == null) return;
                quitListener.quit();
                dismiss();
                break;
            default:
                break;
        }

        mAutoSpeedTv.setText(getContext().getString(R.string.string_read_auto_speed, speed));
    }

    /**
     * Ignored until the view has been bound, because mSettingView is null before that.
     */
    public void setSettingBackground(int color) {
        if (mSettingView == null) {
            return;
        }
        mSettingView.setBackgroundColor(color);
    }

    public void setQuitListener(QuitListener quitListener) {
        this.quitListener = quitListener;
    }

    public interface QuitListener {
        void quit();
    }
}
