/*
 * Asks the user to confirm leaving the app, with the app's name in the title. Once the view
 * exists, ExitAdPresenter shows an exit ad in rlAdContainer. The host activity comes from the
 * constructor or, failing that, from onAttach. onStart blocks cancelling by outside touch and the
 * back key, then sizes the window. Either button dismisses the dialog, and the disagree button
 * then stops media, finishes the tracked activities and kills the process.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.ExitAdView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.ExitAdPresenter;
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.quatetix.mediaplayer.MediaPlayerManager;

/**
 * 退出app弹窗
 */
public class ExitAppDialog extends BaseMvpDialogFragment<ExitAdView, ExitAdPresenter> implements ExitAdView {

    @BindView(R.id.rl_ad_content)
    RelativeLayout rlAdContainer;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_disagree)
    Button btnDisAgree;
    private Activity mActivity;

    /**
     * Leaves mActivity null until the dialog is attached; onAttach then takes the host activity.
     * The title and createPresenter both read it.
     */
    public ExitAppDialog() {
    }

    public ExitAppDialog(Activity activity) {
        mActivity = activity;
    }

    public static ExitAppDialog newInstance(Activity activity) {
        return new ExitAppDialog(activity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // An activity passed to the constructor is kept. The attaching context is used only when
        // none was given and that context is an Activity.
        if (mActivity == null && context instanceof Activity) {
            mActivity = (Activity) context;
        }
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_app_layout;
    }

    @Override
    protected void initContentView(View view) {
        tvTitle.setText(String.format("确定退出%s吗？", DeviceUtils.getAppName(mActivity)));
        // Both buttons share onViewClicked, which tells them apart by id.
        btnAgree.setOnClickListener(this::onViewClicked);
        btnDisAgree.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // disable click outside dismiss
        getDialog().setCanceledOnTouchOutside(false);
        // consume the first press of the back key
        getDialog().setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        // From here only the window changes: it gets a transparent background, is centered, and
        // takes a size derived from the screen width.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width less 32dp on each side, and height is 0.8 of that width plus
        // 100dp. If dpToPx(32) gives 96 and dpToPx(100) gives 300 on a 1080 px screen, width is
        // 888 and height is 710 + 300 = 1010.
        width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32) * 2;
        params.width = width;
        params.height = (int) ((width) * 0.8) + ScreenUtils.dpToPx(100);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private int width;

    public void onViewClicked(View view) {
        // Every button dismisses first. Allowing state loss lets the dismiss go through even after
        // the host's state has been saved.
        dismissAllowingStateLoss();
        if (view.getId() == R.id.btn_disagree) {
            try {
                //对音频播放过的朗读停止..
                MediaPlayerManager.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Media is released before the activities close and the process ends. A failure there
            // is only printed, so shutdown still goes ahead.
            ActivityStack.finishAllActivities();
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPresenter().showExitAd(rlAdContainer);

    }

    @Override
    protected void setUpWindow() {

    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isDestroyed())
            return;
        try {
            // Removing this fragment first keeps a repeated show from adding the same instance
            // twice. Any failure here is printed and swallowed rather than thrown to the caller.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitAd() {

    }

    @NonNull
    @Override
    public ExitAdPresenter createPresenter() {
        return new ExitAdPresenter(mActivity);
    }
}
