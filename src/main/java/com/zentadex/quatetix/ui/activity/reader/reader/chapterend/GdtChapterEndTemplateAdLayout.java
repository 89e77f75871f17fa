/*
 * Inflates the template-ad page layout into itself and exposes its ad container for the caller to
 * fill. A tap on the timer-or-skip label becomes an RxBus post with code 803 and an empty payload.
 * Every constructor ends in initView, so the views exist whichever one is used.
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

public class GdtChapterEndTemplateAdLayout extends FrameLayout {
    private FrameLayout adContainer;
    private TextView timerOrSkipView;

    public GdtChapterEndTemplateAdLayout(@NonNull Context context) {
        this(context, null);
    }

    public GdtChapterEndTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GdtChapterEndTemplateAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_layout_chapter_end_template_ad, this);
        adContainer = findViewById(R.id.ad_container);
        timerOrSkipView = findViewById(R.id.tv_timer_or_skip_next);
        timerOrSkipView.setOnClickListener(GdtChapterEndTemplateAdLayout::onSkipNextClick);
    }

    public FrameLayout getAdContainerView() {
        return adContainer;
    }

    /**
     * Static, so the click handler holds no reference to this layout, and whatever receives 803
     * decides what skipping does.
     */
    private static void onSkipNextClick(View view) {
        RxBus.getInstance().post(803, "");
    }
}
