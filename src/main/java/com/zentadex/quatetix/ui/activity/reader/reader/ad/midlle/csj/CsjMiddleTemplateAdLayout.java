/*
 * Inflates the middle-scene template ad page: a container that receives the rendered SDK ad view,
 * plus two tappable text views. The video-ad text is filled from a string resource with the
 * configured reward-free time. Tapping it posts 801 with an empty payload on RxBus; tapping the
 * member text calls onMemberClick.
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

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;

import app.session.AppConfigManager;

public class CsjMiddleTemplateAdLayout extends FrameLayout {

    /**
     * CsjMiddleTemplateAdLine adds the rendered ad view here and reads its first child for hit
     * testing.
     */
    private FrameLayout adContainer;
    private TextView openMemberView;
    private TextView openVideoAdView;

    public CsjMiddleTemplateAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public CsjMiddleTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsjMiddleTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // so the following findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.read_layout_middle_template_ad, this);

        adContainer = findViewById(R.id.ad_container);
        openMemberView = findViewById(R.id.tv_open_member);
        openVideoAdView = findViewById(R.id.iv_open_video_ad);


        // The tip is formatted once at construction; a later change to the configured free time
        // does not update existing layouts.
        String openVideoAdTip = openVideoAdView.getContext().getString(
                R.string.read_skip_ad_tip,
                AppConfigManager.getInstance().getGlobalConfig()
                        .getAdConfig()
                        .getRead_reward_ad_free_time());

        openVideoAdView.setText(openVideoAdTip);

        openMemberView.setOnClickListener(this::onViewClick);
        openVideoAdView.setOnClickListener(this::onViewClick);
    }

    /**
     * One handler serves both views and dispatches on the clicked view's id.
     */
    private void onViewClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.tv_open_member) {

            onMemberClick();

        } else if (viewId == R.id.iv_open_video_ad) {

            RxBus.getDefault().post(801, "");
        }
    }

    private void onMemberClick() {

    }

    public FrameLayout getAdContainerView(){
        return adContainer;
    }
}
