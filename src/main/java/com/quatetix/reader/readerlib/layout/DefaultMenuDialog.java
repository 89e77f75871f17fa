/*
 * Default reader menu with a top toolbar bar, a bottom bar and a settings panel, each of which
 * slides in and out. initViews looks up the views and runs toggleMenu once, which also loads the
 * animations and attaches the listener that closes the dialog. A tap on the content area hides an
 * open settings panel, or otherwise flips both bars; when the bars hide, the dialog dismisses
 * itself at the end of the bottom slide if settings are still hidden. The catalog entry calls the
 * overridable onCatalogSelected hook, and the settings entry hides the bars and then slides the
 * settings panel in.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.ui.util.StatusBarUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.reader.readerlib.R;

/**
 * 默认Menu弹窗
 */
public class DefaultMenuDialog extends AbsMenuDialog {
    private Toolbar toolbar;
    private AppBarLayout topBar;
    private LinearLayout bottomBar;
    private View settingLayout;
    // Animation
    private Animation slideTopIn;
    private Animation slideTopOut;
    private Animation slideBottomIn;
    private Animation slideBottomOut;

    public DefaultMenuDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Loads the four slide animations once, using slideTopIn being non-null as the loaded marker.
     * Both outgoing animations are cut to 200 ms.
     */
    private void loadAnimations() {
        if (slideTopIn != null) return;

        slideTopIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);
        slideTopOut.setDuration(200);
        slideBottomOut.setDuration(200);
    }

    /**
     * 目录入口被点击时触发
     */
    public void onCatalogSelected() {
    }

    // 显示/隐藏菜单
    private void onContentClick(View view) {
        toggleMenu();
    }

    // 目录点击事件
    private void onCatalogClick(View view) {
        onCatalogSelected();
    }

    private void onSettingClick(View view) {
        // 显示设置
        showSettings();
    }

    private void showSettings() {
        // If the bars are showing, toggleMenu hides them and the bottom slide-out starts. The
        // panel is then made VISIBLE before that animation ends, so the end-of-slide check sees it
        // and keeps the dialog open.
        toggleMenu();
        settingLayout.setVisibility(View.VISIBLE);
        settingLayout.startAnimation(slideBottomIn);
    }

    /**
     * Two-level toggle: an open settings panel is closed first, and only when it is already closed
     * do the bars flip.
     */
    private void toggleMenu() {
        loadAnimations();
        // 判断设置栏是否显示
        if (settingLayout.getVisibility() == View.VISIBLE) {
            // 隐藏设置
            settingLayout.startAnimation(slideBottomOut);
            // slideBottomOut still carries the listener attached by an earlier bar toggle. When
            // this slide ends, settings are GONE, so closing the settings panel also dismisses the
            // dialog.
            settingLayout.setVisibility(View.GONE);
        } else {
            // 切换上下栏的显示状态
            if (topBar.getVisibility() == View.VISIBLE) {
                topBar.startAnimation(slideTopOut);
                bottomBar.startAnimation(slideBottomOut);
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            } else {
                // Made visible before the slide-in starts so the entering animation is drawn.
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                topBar.startAnimation(slideTopIn);
                bottomBar.startAnimation(slideBottomIn);
            }

            // 隐藏动画结束后，若设置栏未显示则关闭弹窗
            slideBottomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Checked when the animation ends rather than when it starts, because
                    // showSettings makes the panel visible just after the bars begin sliding out.
                    // Showing the bars uses slideBottomIn, so only hiding leads here.
                    if (settingLayout.getVisibility() == View.GONE) {
                        DefaultMenuDialog.this.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.reader_lib_default_menu_dialog;
    }

    @Override
    protected void bindListeners() {
        // Taps on the whole content area go through toggleMenu. Catalog and settings each have
        // their own entry.
        findViewById(R.id.menu_dialog_content).setOnClickListener(this::onContentClick);
        findViewById(R.id.tv_menu_catalog).setOnClickListener(this::onCatalogClick);
        findViewById(R.id.tv_menu_setting).setOnClickListener(this::onSettingClick);
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // The toolbar back arrow closes the whole menu.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultMenuDialog.this.dismiss();
            }
        });

        topBar = findViewById(R.id.menu_nav_top_layout);
        bottomBar = findViewById(R.id.menu_nav_bottom_layout);
        settingLayout = findViewById(R.id.menu_setting_layout);
        // Adds status-bar padding to the toolbar so its contents sit below the system bar.
        StatusBarUtils.addStatusBarPaddingAndHeight(getContext(), toolbar);
        // The first toggle runs while the dialog is built. It loads the animations and registers
        // the dismiss-on-hide listener that later toggles rely on.
        toggleMenu();
    }
}
