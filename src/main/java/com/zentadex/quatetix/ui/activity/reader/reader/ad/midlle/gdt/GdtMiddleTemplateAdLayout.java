/*
 * Inflates the template ad layout, whose container holds the ad view, and sets up two buttons
 * beside it. One offers to skip the ad by watching a video. Its tip is built once from the
 * configured reward-ad free time, and tapping it posts event 801 on the RxBus. The other is the
 * open-member button. Both buttons share one click handler that tells them apart by view id.
 * onInitialized runs once, at the end of initView.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.gdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;

import app.session.AppConfigManager;

/**
 * 广点通模版广告视图
 */
public class GdtMiddleTemplateAdLayout extends FrameLayout {
    private TextView openMemberView;
    private TextView openVideoAdView;
    private FrameLayout adContainer;


    public GdtMiddleTemplateAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public GdtMiddleTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GdtMiddleTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.read_layout_middle_template_ad, this);

        // The cast means R.id.ad_container in this layout must be a FrameLayout, or construction
        // throws a ClassCastException.
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        openMemberView = (TextView) findViewById(R.id.tv_open_member);
        openVideoAdView = (TextView) findViewById(R.id.iv_open_video_ad);
        // Read once at construction, so a later change to the free time in the ad config is not
        // reflected in the tip.
        String openVideoAdViewTipsTxt =
                openVideoAdView.getContext()
                        .getString(
                                R.string.read_skip_ad_tip,
                                AppConfigManager.getInstance()
                                        .getGlobalConfig()
                                        .getAdConfig()
                                        .getRead_reward_ad_free_time());
        openVideoAdView.setText(openVideoAdViewTipsTxt);
        // Both buttons route to one handler, so a new button needs both a listener here and an id
        // branch in onViewClick.
        openMemberView.setOnClickListener(this::onViewClick);
        openVideoAdView.setOnClickListener(this::onViewClick);


        // Runs after every view is looked up and wired, so it can safely touch any of them.
        onInitialized();
    }

    private void onViewClick(View view) {
        int id = view.getId();
        // Ids not listed below are ignored, and the video branch posts code 801 with an empty
        // payload for any RxBus subscriber.
        if (id == R.id.tv_open_member) {
            onOpenMemberClick();

        } else if (id == R.id.iv_open_video_ad) {
            // 请求看视频广告
            RxBus.getInstance().post(801,"");

        }
    }

    private void onInitialized() {

    }

    private void onOpenMemberClick() {

    }

    public FrameLayout getAdContainerView() {
        return adContainer;
    }

}
