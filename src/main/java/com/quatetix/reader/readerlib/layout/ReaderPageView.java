/*
 * Frame wrapper around a single SinglePageView. It gives the inner view the reader_lib_pageview id
 * so containers can find it, and forwards page data, draw helper, layout and invalidation to it.
 * updateVisibleRect works out which vertical slice of this page lies within a viewport of the
 * page's own height, using the page's top offset. It passes that rectangle to the inner view for
 * per-line visibility and scroll dispatch.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.PageDrawer;

public class ReaderPageView extends FrameLayout {
    private static final String TAG = "ReaderPageView";
    protected final RectF visibleRect = new RectF();
    protected final SinglePageView pageView;

    public ReaderPageView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pageView = new SinglePageView(context);
        pageView.setId(R.id.reader_lib_pageview);
        addView(pageView);
    }

    public void updateVisibleRect() {
        // 根据当前top计算本页在自身高度范围内的可见区域
        if (getBottom() > 0 && getTop() < getHeight()) {
            if (getTop() < 0) {
                visibleRect.set(0, Math.abs(getTop()), getWidth(), getHeight());
            } else if (getTop() > 0) {
                visibleRect.set(0, 0, getWidth(), getHeight() - getTop());
            } else {
                visibleRect.set(0, 0, getWidth(), getHeight());
            }

        } else {
            visibleRect.setEmpty();
        }

        // Visibility is dispatched before scroll, so each line knows whether it is shown before it
        // receives the scroll rectangle.
        pageView.dispatchVisibilityInRect(visibleRect);
        pageView.dispatchPageScroll(visibleRect);
    }

    public void dispatchVisibility(boolean visibility) {
        pageView.dispatchVisibility(visibility);
    }

    public void calculateLayout() {
        pageView.calculateLayout();
    }

    public PageData getPageData() {
        return pageView.getPageData();
    }

    @Override
    public void invalidate() {
        // The wrapper does no drawing of its own; page content is painted in the child's
        // dispatchDraw, so the child is invalidated too.
        super.invalidate();
        pageView.invalidate();
    }

    public void setDrawHelper(@NonNull PageDrawer value) {
        pageView.setDrawHelper(value);
    }

    public void setPageData(PageData pageData) {
        pageView.setPageData(pageData);
    }
}
