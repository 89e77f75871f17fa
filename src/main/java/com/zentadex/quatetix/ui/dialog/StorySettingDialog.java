/*
 * A dialog at the bottom of the screen holding one range seek bar, which shows and edits the
 * automatic story speed kept in ReadSettings. initViews sizes the window to full width at the
 * bottom. initListeners sets the bar from the stored speed, and initAfterViews then attaches the
 * change listener. Because of that order, the stored value is applied before any listener exists.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialog;
import com.zentadex.quatetix.widget.RangeSeekBar;

import java.text.DecimalFormat;

import app.session.ReadSettings;

public class StorySettingDialog extends BaseDialog {

    @BindView(R.id.range_seekbar)
    RangeSeekBar mRangeSeekbar;

    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public StorySettingDialog(@NonNull Context context) {
        super(context, R.style.ReadSettingDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_story_setting;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //当前屏幕的宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }

    @Override
    protected void initListeners() {
        mRangeSeekbar.setValue(ReadSettings.getInstance().getStoryAutoSpeed());
    }

    @Override
    protected void initAfterViews() {
        mRangeSeekbar.setOnRangeChangedListener((view, min, max, isFromUser) -> onRangeChanged(view, min, max, isFromUser));
    }

    /**
     * Only the min thumb value is saved; max and isFromUser are ignored, so changes not made by
     * the user are saved too.
     */
    private static void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        ReadSettings.getInstance().setStoryAutoSpeed(min);
    }

}
