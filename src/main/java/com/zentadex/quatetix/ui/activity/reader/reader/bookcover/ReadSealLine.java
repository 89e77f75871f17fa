/*
 * A 500 dp page line that shows the seal layout for a chapter. The constructor parses the
 * chapter's unseal JSON into a list of UnsealBean and stores it on the chapter. The layout is
 * filled only when render attaches it to a new parent, which calls setChapterBean and so restarts
 * the countdown. onInVisible clears the layout's subscriptions, stopping the countdown and any
 * pending unseal request while the line is off screen.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.List;

/**
 * 封印Line
 */
public class ReadSealLine extends Line {

    private final ReadSealLayout mReadSealLayout;
    private ChapterBean mChapterBean;

    public ReadSealLine(Context context, String bookId, ChapterBean chapterBean) {
        mReadSealLayout = new ReadSealLayout(context, bookId);

        mChapterBean = chapterBean;

        // With empty JSON the chapter keeps whatever unseal list it already had, which may be
        // null, and setChapterBean then leaves the seat names as they were.
        if (!StringUtils.isEmpty(chapterBean.getUnsealsInfoString())) {
            List<UnsealBean> unsealBeanList = JsonUtils.fromJsonList(chapterBean.getUnsealsInfoString(), UnsealBean.class);
            chapterBean.setUnsealBeanList(unsealBeanList);
        }
    }

    @Override
    public float getMeasuredHeight() {
        // A fixed 500 dp, whatever the screen size.
        return ScreenUtils.dpToPx(500);
    }

    @Nullable
    @Override
    public View getView() {
        return mReadSealLayout;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();

        // Only clears, so the layout stays usable. onVisible does not restart the countdown; only
        // a render into a different parent does.
        mReadSealLayout.clearDisposables();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }

        // Attaching and filling happen together, so each move to a new container refreshes the
        // seats and restarts the countdown from the stored left_seconds, while renders into the
        // same container do neither.
        if (view.getParent() != parent) {
            ViewUtils.detachFromParent(view);

            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.LayoutParams params;
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) layoutParams;
            } else {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }

            parent.addView(view, params);

            mReadSealLayout.setChapterBean(mChapterBean);
        }
    }
}
