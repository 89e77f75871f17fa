/*
 * Wraps ReadSubscribeLayout as one line of a reader page, for a chapter that must be bought. The
 * line reports a fixed 350dp height and attaches the panel to the page frame when render finds it
 * under another parent. It cancels the panel's requests when the line leaves view.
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

public class ReadSubscribeLine extends Line {

    /**
     * One panel per line, created in the constructor and reused across renders.
     */
    private final ReadSubscribeLayout mReadSubscribeLayout;
    private ChapterBean mChapterBean;

    public ReadSubscribeLine(Context context, String bookId, ChapterBean chapterBean) {
        mReadSubscribeLayout = new ReadSubscribeLayout(context, bookId);
        mChapterBean = chapterBean;
    }

    @Override
    public float getMeasuredHeight() {
        return ScreenUtils.dpToPx(350);
    }

    @Nullable
    @Override
    public View getView() {
        return mReadSubscribeLayout;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // release only clears pending requests, so the next attach through render still reloads
        // the balance.
        mReadSubscribeLayout.release();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        // Attaching is skipped while the view already sits in this frame, so repeated renders do
        // not rebind or reload.
        if (view != null && view.getParent() != parent) {
            ViewUtils.removeFromParent(view);
            FrameLayout.LayoutParams layoutParams;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Bottom gravity pins the panel to the bottom of the page frame.
            layoutParams.gravity = Gravity.BOTTOM;
            parent.addView(view, layoutParams);
            // The chapter is bound after attaching, each time the view moves into a new parent.
            mReadSubscribeLayout.setChapterBean(mChapterBean);
        }
    }
}
