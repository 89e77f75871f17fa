/*
 * Full-screen tip dialog holding a single image, dismissed by a tap anywhere on its root view.
 * onCreate picks a title-less style and setUpWindow stretches the window to the whole screen with
 * no decor padding. initContentView shifts the tip image down by the status bar height and in from
 * the right edge by 40 dp. The image field is filled through ButterKnife annotations, which the
 * generated binding class carries out.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

public class AudioChannelTipDialogFragment extends BaseDialogFragment {

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        // getDialog() must already hold a dialog here, since its window is read without a check.
        Window window = getDialog().getWindow();
        ScreenUtils.setFullScreen(window);

        //禁止系统控制window得padding
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // Matching the parent in both directions, together with the zero decor padding, lets the
        // dialog cover the full screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_channel_audio_tip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }


    @Override
    protected void initContentView(View view) {
        // The params are changed in place on the object the image already holds; the cast assumes
        // its parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipsIv.getLayoutParams();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // Left and bottom margins are zero. The right margin converts 40 dp to pixels through
        // DensityUtils.
        params.setMargins(0, statusBarHeight, DensityUtils.dp2px(40), 0);
    }

    @OnClick({R.id.root_view})
    public void onViewClicked() {
        // Allowing state loss avoids the exception a plain dismiss raises when the tap arrives
        // after the fragment's state has been saved.
        dismissAllowingStateLoss();
    }

    /**
     * Set by the generated binding before initContentView reads it, and nulled again by its
     * unbind.
     */
    @BindView(R.id.iv_tips)
    ImageView mTipsIv;
}
