/*
 * A reader line, 76 dp tall, that places a RewardButtonLayout over the line's rectangle when
 * rendered.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewUtils;

public class RewardButtonLine extends Line {
    private final RewardButtonLayout rewardButtonLayout;

    public RewardButtonLine(Context context, String chapterId)
    {
        rewardButtonLayout = new RewardButtonLayout(context);
    }

    @Override
    public float getMeasuredHeight() {
        // 76 dp converted to pixels.
        return ScreenUtils.dpToPx(76);
    }

    @Nullable
    @Override
    public View getView() {
        return rewardButtonLayout;
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, @Nullable Paint bitmapPaint) {
        final View view = getView();
        // Returns early when the view is already in this parent, so the margins and width are set
        // only when the view is first placed or moved.
        if (view == null || view.getParent() == parent) {
            return;
        }

        ViewUtils.removeFromParent(view);
        final ViewGroup.LayoutParams childLayoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams layoutParams;
        if (childLayoutParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) childLayoutParams;
        } else {
            // New params wrap both dimensions, but the width is replaced below.
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        parent.addView(view, layoutParams);

        // The margins and width come from getRectF and are set on the params the view now holds.
        // Example: with left 48 and width 984, the button sits 48 px from the left and spans 984
        // px instead of wrapping its content.
        layoutParams.topMargin = (int) getRectF().top;
        layoutParams.leftMargin = (int) getRectF().left;
        layoutParams.width = (int) getRectF().width();
    }
}
