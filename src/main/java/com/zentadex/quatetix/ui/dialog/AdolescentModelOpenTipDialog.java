/*
 * Dialog that prompts the user to open the adolescent mode settings. The open button starts
 * AdolescentModelSettingActivity with the boolean extra canBack set to true and then dismisses;
 * cancel only dismisses. initData records today through DailyState, and setUpWindow makes the
 * window transparent, centered and inset 48 dp from each side.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.setting.AdolescentModelSettingActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.DailyState;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;

public class AdolescentModelOpenTipDialog extends BaseDialogFragment {
    @BindView(R.id.tv_open_adolescent_model)
    TextView mTvOpenAdolescentModel;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_adolescent_model_open_tip;
    }

    @Override
    protected void initContentView(View view) {
        mTvOpenAdolescentModel.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The setting activity receives canBack as true.
            intent.putExtra("canBack", true);
            intent.setClass(getContext(), AdolescentModelSettingActivity.class);
            // Starts through ActivityNavigator with the dialog's context, then the dialog closes.
            ActivityNavigator.startActivity(getContext(), intent);
            dismiss();
        });
        mTvCancel.setOnClickListener(v -> dismiss());

    }

    @Override
    protected void initData() {
        super.initData();
        // Runs in initData, so the day is saved whether the user opens the setting or cancels.
        DailyState.Companion.getInstance().saveToday();
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        // With no decor padding, the width set below matches what is drawn.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Width is the screen width minus 48 dp on each side. For example, at 3 px per dp a 1080
        // px screen gives 1080 - 2 * 144 = 792 px.
        layoutParams.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPx(48);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
    }
}
