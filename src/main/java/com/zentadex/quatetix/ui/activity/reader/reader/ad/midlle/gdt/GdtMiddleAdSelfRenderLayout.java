/*
 * Inflates the self-rendered ad page layout and keeps a handle on its ad container for the ad line
 * that fills it. It also sets up a tip that offers to skip the ad by watching a video. The tip
 * text is built once from the configured reward-ad free time. Tapping the tip posts event 801 with
 * an empty payload on the RxBus, so whichever subscriber handles that code takes over.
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

public class GdtMiddleAdSelfRenderLayout extends FrameLayout {
    private View adContainer;
    private TextView openVideoAdView;


    public GdtMiddleAdSelfRenderLayout(@NonNull Context context) {
        this(context, null);
    }

    public GdtMiddleAdSelfRenderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated once whichever constructor
     * is used.
     */
    public GdtMiddleAdSelfRenderLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.read_layout_middle_self_render_ad_gdt, this);

        // Kept so the ad line can read the container's on-screen bounds for touch blocking and
        // half-visible video checks.
        adContainer = findViewById(R.id.ad_container);
        openVideoAdView = (TextView) findViewById(R.id.iv_open_video_ad);
        // The free time is read from the global ad config at construction only, so a later config
        // change does not update an already built tip.
        String openVideoAdViewTipsTxt =
                openVideoAdView.getContext()
                        .getString(
                                R.string.read_skip_ad_tip,
                                AppConfigManager.getInstance()
                                        .getGlobalConfig()
                                        .getAdConfig()
                                        .getRead_reward_ad_free_time());
        openVideoAdView.setText(openVideoAdViewTipsTxt);
        openVideoAdView.setOnClickListener(GdtMiddleAdSelfRenderLayout::onSkipAdClick);


    }


    /**
     * Uses no instance state, so a static method reference is enough as the click listener; any
     * RxBus subscriber for code 801 reacts to the tap.
     */
    private static void onSkipAdClick(View v) {
        RxBus.getInstance().post(801,"");

    }

    public View getAdContainerView() {
        return adContainer;
    }

}
