/*
 * Draws one page of reader content through a PageDrawer and hosts any child views that the page's
 * lines carry. A size change sets the padded drawing bounds and asks the drawer to measure the
 * page. Each draw pass draws the child views first, then lets the drawer paint the page data over
 * them with a shared bold text paint. Attaching to a window registers the page with the drawer;
 * detaching recycles it and drops all children. setPageData swaps the data, removes children no
 * longer referenced by its lines and schedules a redraw, while the dispatch methods pass
 * visibility and scroll changes on to each line.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.DisplayUtils;
import app.ui.util.Logger2;
import app.ui.util.RectFUtils;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.PageDrawer;

import java.util.HashSet;

/**
 * 单页渲染控件
 */
public class SinglePageView extends FrameLayout {
    private static final String TAG = "SinglePageView";
    private PageData pageData;
    /**
     * Mirrors window attachment; setDrawHelper reads it to decide whether a new drawer must attach
     * the page immediately.
     */
    public boolean attached;
    /**
     * Starts null and must be set before the view is attached, because the attach listener calls
     * it without a guard. The measure and draw calls are wrapped in catch blocks.
     */
    @NonNull
    public PageDrawer drawHelper;
    // 绘制区域
    private final Rect bounds;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public SinglePageView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DisplayUtils.toPx(context, 100.0F));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);

        bounds = new Rect();
        attached = false;
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger2.d("onViewAttachedToWindow in SinglePageView");
                attached = true;
                drawHelper.attachPage(SinglePageView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger2.d("onViewDetachedFromWindow in SinglePageView");
                attached = false;
                // The drawer is told to recycle this page before its child views are removed.
                drawHelper.recyclePage(SinglePageView.this);
                removeAllViews();
            }
        });
    }

    private void removeStaleViews() {
        // 移除掉过期的View
        HashSet<View> viewSet = new HashSet<>(4);
        if (pageData != null) {
            for (AbsLine baseLine : pageData.getLineList()) {
                if (baseLine.getView() != null) {
                    viewSet.add(baseLine.getView());
                }
            }
        }

        if (viewSet.isEmpty()) {
            removeAllViews();
        } else if (getChildCount() > 0) {
            // Children are copied out first, because removing by index while iterating would shift
            // the later indices and skip views.
            View[] views = new View[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                views[i] = getChildAt(i);
            }

            for (View view : views) {
                if (!viewSet.contains(view)) {
                    // removeViewInLayout does not request a new layout pass for each removal.
                    removeViewInLayout(view);
                }
            }
        }
    }

    public void dispatchPageScroll(RectF rect) {
        if (pageData == null || pageData.getLineList().isEmpty()) {
            return;
        }
        for (AbsLine baseLine : pageData.getLineList()) {
            baseLine.dispatchPageScrollVertically(rect);
        }
    }

    public void dispatchVisibilityInRect(RectF rect) {
        if (pageData == null || pageData.getLineList().isEmpty()) {
            return;
        }

        for (AbsLine baseLine : pageData.getLineList()) {
            // A line counts as visible when its rectangle shares any vertical range with the
            // page's visible slice.
            baseLine.dispatchVisibility(RectFUtils.isVerticallyOverlapping(baseLine.getRectF(), rect));
        }
    }

    public void dispatchVisibility(boolean visibility) {
        // An empty line list needs no separate check here; the loop simply does nothing.
        if (pageData == null) {
            return;
        }

        for (AbsLine baseLine : pageData.getLineList()) {
            baseLine.dispatchVisibility(visibility);
        }
    }

    public void calculateLayout() {
        // Bounds stay empty until the first onSizeChanged, so calls made before layout do nothing.
        if (bounds.isEmpty()) {
            return;
        }

        try {
            // Measuring failures are logged and swallowed so a bad page cannot crash layout.
            drawHelper.measurePage(this, bounds);
        } catch (Exception error) {
            Logger2.error("计算绘制出现异常，error = %s", error);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        try {
            // Runs after the children are drawn, so the page text is painted over any line views.
            drawHelper.drawPage(pageData, this, canvas, textPaint);
        } catch (Exception error) {
            Logger2.error("阅读器绘制有异常出现，error = %s", error);
        }
    }

    public PageData getPageData() {
        return pageData;
    }

    /**
     * 尺寸变化时更新绘制区域，并重新计算布局
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger2.d("mSinglePageView -> onSizeChanged , h = %s, oldh = %s", h, oldh);
        // Bounds are the measured size minus padding. For example, a width of 1080 with 20 px
        // padding on each side spans 20..1060.
        bounds.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        calculateLayout();
    }

    public void setDrawHelper(@NonNull PageDrawer value) {
        // Setting the same drawer again is a no-op. A detached view is attached later by the
        // window-attach listener.
        if (drawHelper != value) {
            drawHelper = value;
            if (attached) {
                value.attachPage(this);
            }
        }
    }

    public void setPageData(PageData value) {
        pageData = value;
        // Stale child views are pruned before the redraw. postInvalidate can be called from a
        // non-UI thread.
        removeStaleViews();
        postInvalidate();
    }
}
