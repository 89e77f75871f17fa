/*
 * Inflates the chapter-end self-render ad layout, keeps its ad container and timer-or-skip label,
 * and posts event 803 on RxBus with an empty payload when the label is tapped.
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
 * 章节末尾广告样式
 */
public class GdtChapterEndSelfRenderAdLayout extends FrameLayout {
    private View adContainer;
    private TextView timerOrSkipView;

    /**
     * The shorter constructors delegate here, so initView runs exactly once whichever constructor
     * is used.
     */
    public GdtChapterEndSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GdtChapterEndSelfRenderAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GdtChapterEndSelfRenderAdLayout(@NonNull Context context) {
        this(context, null);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_layout_chapter_end_self_render_ad_gdt, this);
        adContainer = findViewById(R.id.ad_container);
        timerOrSkipView = (TextView) findViewById(R.id.tv_timer_or_skip_next);
        timerOrSkipView.setOnClickListener(view -> onSkipClick(view));
    }

    /**
     * Posts the event whenever a click reaches this listener; the label's clickable state decides
     * whether that happens.
     */
    private static void onSkipClick(View view) {
        RxBus.getInstance().post(803, "");
    }

    public View getAdContainerView() {
        return adContainer;
    }
}
