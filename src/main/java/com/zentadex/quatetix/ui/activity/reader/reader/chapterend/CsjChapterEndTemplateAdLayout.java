/*
 * Inflates the chapter-end template ad layout and exposes its ad container for the caller to fill.
 * A click on the timer-or-skip text posts event 803 with an empty payload on the RxBus default
 * bus, which lets listeners skip past the chapter-end ad.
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

public class CsjChapterEndTemplateAdLayout extends FrameLayout {
    private FrameLayout ad_container;
    private TextView tv_timer_or_skip_next;

    public CsjChapterEndTemplateAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public CsjChapterEndTemplateAdLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayout getAdContainerView() {
        return ad_container;
    }

    public CsjChapterEndTemplateAdLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The view lookups depend on the inflated layout containing ad_container and
     * tv_timer_or_skip_next.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_layout_chapter_end_template_ad, this);
        ad_container = findViewById(R.id.ad_container);
        tv_timer_or_skip_next = findViewById(R.id.tv_timer_or_skip_next);
        tv_timer_or_skip_next.setOnClickListener(v->onSkipClick(v));
    }

    /**
     * Static, so the post carries no state from this layout.
     */
    private static void onSkipClick(View v) {
        // 通知跳过章末广告
        RxBus.getDefault().post(803, "");
    }
}
