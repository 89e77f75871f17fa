/*
 * A single styled button that, on click, posts an RxEvent with code 20 on the shared RxBus for
 * subscribers elsewhere to act on.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.utils.ScreenUtils;

public class RewardButtonLayout extends FrameLayout {
    public RewardButtonLayout(@NonNull Context context) {
        this(context, null);
    }

    public RewardButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_read_reward, this);
        Button rewardButton = findViewById(R.id.btn_reward);
        // The text colour and a GradientDrawable with a 20 dp corner radius are applied in code on
        // top of the inflated button.
        rewardButton.setTextColor(Color.parseColor("#7e3e1c"));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenUtils.dpToPx(20));
        drawable.setColor(Color.parseColor("#f9dc32"));
        rewardButton.setBackground(drawable);
        rewardButton.setOnClickListener(RewardButtonLayout::onRewardClick);
    }

    /**
     * Static and stateless: every click on any instance posts the same event, carrying no book or
     * chapter data.
     */
    private static void onRewardClick(View v) {
        RxBus.getInstance().post(new RxEvent(20));
    }
}
