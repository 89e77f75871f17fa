/*
 * Base for a line on a page, keeping margins, a drawing rectangle, string-keyed tags and a
 * rendered/visible lifecycle. dispatchRender calls the subclass's render and marks the line
 * rendered for good. It then delivers any visibility change that arrived before rendering.
 * dispatchVisibility calls onVisible or onInVisible only when the state actually flips, and
 * dispatchPageScrollVertically is ignored until the line has rendered. The touch, blocking,
 * operation and view hooks default to consuming and blocking nothing.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.api.RenderContext;
import app.ui.util.Logger2;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 页中的行。
 */
public abstract class AbsLine implements Serializable {

    public static final String IS_ORIGINAL_LAST_LINE = "is_original_last_line";
    private float marginTop, marginBottom, marginLeft, marginRight;
    /**
     * 绘制范围。
     */
    protected RectF rectF = new RectF();
    private boolean hasRendered;
    private boolean isVisible;
    //可见性延迟分发。render过程中 is_visible 可能会变化多次，该处记录最后状态。
    private Boolean pendingVisible = null;
    private HashMap<String, Object> tags;

    /**
     * Replays only the last visibility recorded before rendering; dispatchVisibility then clears
     * it because hasRendered is already true.
     */
    private void dispatchPendingVisibility() {
        if (pendingVisible != null) {
            dispatchVisibility(pendingVisible);
        }
    }

    /**
     * 触摸事件分发。默认不消耗事件。
     */
    public boolean dispatchTouchEvent(View view, MotionEvent event, PointF word) {
        return false;
    }


    /**
     * 数据渲染。
     */
    public abstract void render(@NonNull RenderContext context);

    public final void dispatchPageScrollVertically(RectF rectF) {
        // Scroll notifications before the first render are dropped, not queued.
        if (hasRendered) {
            onPageScrollVertically(rectF);
        }
    }

    public final void dispatchRender(@NonNull RenderContext context) {
        render(context);
        // hasRendered must be set before the pending visibility is replayed, otherwise
        // dispatchVisibility would just store it again.
        hasRendered = true;
        dispatchPendingVisibility();
    }

    /**
     * 可见性分发，表明当前行是否正在显示。尚未渲染时延迟到渲染之后分发。
     */
    public final void dispatchVisibility(boolean visible) {
        if (hasRendered) {
            pendingVisible = null;
            // isVisible starts false, so a first dispatch of false triggers no callback, and
            // repeated dispatches of the same value are ignored.
            if (isVisible != visible) {
                isVisible = visible;
                if (isVisible) {
                    onVisible();
                } else {
                    onInVisible();
                }
            }
        } else {
            Logger2.d("line 还没有渲染，延迟可见性分发");
            // Only the latest value is kept: visible then invisible before rendering ends with no
            // callback at all, since isVisible is already false.
            pendingVisible = visible;
        }
    }

    /**
     * 下端边距。
     */
    public float getMarginBottom() {
        return marginBottom;
    }

    /**
     * 左端边距。
     */
    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * 右端边距。
     */
    public float getMarginRight() {
        return marginRight;
    }

    /**
     * 上端边距。
     */
    public float getMarginTop() {
        return marginTop;
    }

    @NonNull
    public RectF getRectF() {
        return rectF;
    }

    @Nullable
    public synchronized Object getTag(@NonNull String key) {
        if (tags == null)
            return null;
        else
            return tags.get(key);
    }

    /**
     * 如果该 line 需要独立操作则返回 view。
     */
    @Nullable
    public View getView() {
        return null;
    }

    /**
     * 判断当前行是否已渲染，渲染后不会恢复为 false。
     */
    public boolean hasRendered() {
        return hasRendered;
    }

    /**
     * 当前 line 是否阻断用户行为。
     */
    public boolean isBlocked() {
        return false;
    }

    /**
     * 操作是否被当前 line 屏蔽。
     */
    public boolean isOperationBlocked(int operation, int filter) {
        return false;
    }

    /**
     * 当前行是否真正在显示。
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * 当前 line 被 page data 添加后回调。
     *
     * @see BaseBlockLine#onAttachToPageData()
     */
    public void onAttachToPageData() {
    }

    /**
     * 当前 line 被 page data 移除时回调。
     *
     * @see BaseBlockLine#onDetachToPageData()
     */
    public void onDetachToPageData() {
    }

    /**
     * 当前行不再展示时回调。
     *
     * @see BaseBlockLine#onInVisible()
     */
    @CallSuper
    public void onInVisible() {
        Logger2.d("line onInVisible " + this);
    }

    /**
     * 滚动触发、数据再处理。
     */
    public void onPageScrollVertically(RectF rectF) {
    }

    /**
     * 当前行处于展示状态时回调。
     *
     * @see BaseBlockLine#onVisible()
     */
    @CallSuper
    public void onVisible() {
        Logger2.d("line onVisible " + this);
    }

    /**
     * 下端边距。
     */
    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * 左端边距。
     */
    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    /**
     * 右端边距。
     */
    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    /**
     * 上端边距。
     */
    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * The width is w and the height comes from getMeasuredHeight, so margins are not included.
     * With x1=10, y1=20, w=300 and a measured height of 40, the rectangle is (10,20)-(310,60).
     */
    public void setRect(float x1, float y1, float w) {
        rectF.left = x1;
        rectF.top = y1;
        rectF.right = x1 + w;
        rectF.bottom = y1 + getMeasuredHeight();
    }

    public synchronized void setTag(@NonNull String key, @Nullable Object tag) {
        if (tags == null) tags = new HashMap<>(4);
        // A null tag is stored as a value, so getTag returns null for it just as for a missing
        // key.
        tags.put(key, tag);
    }

    public void setVerticalMargin(float verticalMargin) {
        setMarginTop(verticalMargin);
        setMarginBottom(verticalMargin);
    }

    public float totalHeight() {
        // With a measured height of 40, a top margin of 8 and a bottom margin of 4, this gives 52.
        return getMeasuredHeight() + marginTop + marginBottom;
    }

    public abstract float getMeasuredHeight();



}
