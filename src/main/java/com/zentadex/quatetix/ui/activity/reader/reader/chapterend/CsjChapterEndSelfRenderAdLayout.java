/*
 * Inflated frame for a self-rendered chapter-end ad: it exposes the ad container for callers to
 * fill and wires up the timer/skip label. Tapping that label posts event code 803 with an empty
 * payload on the default RxBus, and whatever subscribes to that code handles it.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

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

/**
 * 章节尾自渲染广告
 *
 */
public class CsjChapterEndSelfRenderAdLayout extends FrameLayout {

    /**
     * Child of the inflated layout, returned by getAdContainerView for callers to put ad content
     * into.
     */
    private View adContainer;
    private TextView skipTimerView;

    public CsjChapterEndSelfRenderAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public CsjChapterEndSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsjChapterEndSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_layout_chapter_end_self_render_ad_csj, this);
        adContainer = findViewById(R.ViewIds.ad_container);
        skipTimerView = findViewById(R.ViewIds.tv_timer_or_skip_next);
        skipTimerView.setOnClickListener(v -> onSkipClick(v));
    }

    /**
     * Static and independent of any instance, so every layout posts the same event; the view
     * argument is not used.
     */
    private static void onSkipClick(View v) {
        RxBus.getDefault().post(803, "");
    }

    /**
     * Available as soon as any constructor returns, since all of them chain to the one that
     * inflates the layout.
     */
    public View getAdContainerView() {
        return adContainer;
    }
}
