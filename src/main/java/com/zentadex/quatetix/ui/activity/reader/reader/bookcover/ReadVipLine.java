/*
 * Wraps ReadVipLayout as one line of a reader page for a member-only chapter. It reports a fixed
 * 350dp height and attaches the panel bottom-aligned to the page frame when render finds it under
 * another parent, binding the chapter at that point. It disposes the panel's requests when the
 * line leaves view.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewUtils;

public class ReadVipLine extends Line {

    /**
     * One panel per line, created in the constructor and reused across renders.
     */
    private final ReadVipLayout mReadVipLayout;
    private ChapterBean mChapterBean;

    public ReadVipLine(Context context, ChapterBean chapterBean) {
        mReadVipLayout = new ReadVipLayout(context);
        mChapterBean = chapterBean;
    }

    @Override
    public float getMeasuredHeight() {
        return ScreenUtils.dpToPx(350);
    }

    @Nullable
    @Override
    public View getView() {
        return mReadVipLayout;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // After this, the panel's next claim request gets a new composite from addDisposable.
        mReadVipLayout.release();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        // The view is moved and rebound only when its parent changes; otherwise render does
        // nothing.
        if (view != null && view.getParent() != parent) {
            ViewUtils.removeFromParent(view);
            FrameLayout.LayoutParams layoutParams;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                // Full width with height from content; the gravity below is set on whichever
                // params are used.
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.gravity = Gravity.BOTTOM;
            parent.addView(view, layoutParams);
            mReadVipLayout.setChapterBean(mChapterBean);
        }
    }
}
