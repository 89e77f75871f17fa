/*
 * Inflates the self-rendered middle ad layout into this FrameLayout and exposes its ad container
 * to the ad line that draws it. Every constructor ends in the three-argument one, which inflates
 * the layout and then wires the skip-ad text and the vertical VIP button. Tapping the skip-ad text
 * posts event code 801 with an empty payload on the RxBus for a subscriber to handle. The VIP
 * handler set here does nothing, and CsjMiddleSelfRenderAdLine2 replaces it when it renders a
 * vertical ad.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.csj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppConfigManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;

/**
 * 阅读页
 *
 */
public class CsjMiddleSelfRenderAdLayout extends FrameLayout {
    private TextView openVideoAdView;

    private View adContainer;

    public CsjMiddleSelfRenderAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public CsjMiddleSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsjMiddleSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_layout_middle_self_render_ad_csj, this);
        adContainer = findViewById(R.id.ad_container);
        openVideoAdView = findViewById(R.id.iv_open_video_ad);
        // The reward-ad free time is read from the global ad config when the view is inflated, so
        // a later config change does not update a layout that already exists.
        openVideoAdView.setText(openVideoAdView.getContext().getString(R.string.read_skip_ad_tip, AppConfigManager.getInstance().getGlobalConfig().getAdConfig().getRead_reward_ad_free_time()));
        openVideoAdView.setOnClickListener(CsjMiddleSelfRenderAdLayout::onOpenVideoAdClick);

        findViewById(R.id.iv_open_vip_vertical).setOnClickListener(CsjMiddleSelfRenderAdLayout::onOpenVipClick);

        initAdLayout();
    }

    private void initAdLayout() {
    }

    private static void onOpenVideoAdClick(View view) {
        RxBus.getDefault().post(801, "");
    }

    private static void onOpenVipClick(View view) {
    }

    public View getAdContainerView() {
        return adContainer;
    }
}
