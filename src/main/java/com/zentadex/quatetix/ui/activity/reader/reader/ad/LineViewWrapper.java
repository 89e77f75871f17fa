/*
 * A fixed-height placeholder line that takes its real content from a ViewLineProvider. When
 * rendered, it obtains a real Line, copies its own rect and margins onto it, centres it
 * vertically, and passes on render, visibility, scroll and recycle calls. The real line is
 * recycled and cleared when its view detaches from the window, so a later render asks the provider
 * again. There are two rendering paths, one for FrameLayout with Canvas and one for RenderContext.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ObjectRecycler;
import com.quatetix.reader.readerlib.model.AbsLine;

import app.reader.ad.AdLineProvider;
import reader.api.RenderContext;

/**
 * Gets a {@link Line} from a {@link ViewLineProvider} and render.
 */
public class LineViewWrapper extends Line {

    private final ViewLineProvider viewLineProvider;
    /**
     * This height is reported as the measured height, so the page reserves it whatever size the
     * real line has.
     */
    private final float miniHeight;
    /**
     * Null when the provider had nothing to give, or after the real view has detached.
     */
    public Line realLine;

    public LineViewWrapper(ViewLineProvider viewLineProvider, float miniHeight) {
        this.viewLineProvider = viewLineProvider;
        this.miniHeight = miniHeight;
        setStyle(STYLE_AD_EMBEDDED);
    }

    private void notifyRealLineVisibility() {
        AbsLine line = realLine;
        if (line != null) {
            // The real line's visibility follows this wrapper's own visibility.
            line.dispatchVisibility(isVisible());
        }
    }

    private void syncRealLine(Line line) {
        if (line != null) {

            /// 尝试同步实际的位置
            line.getRectF().set(getRectF());

            /// 尝试同步 margin 方向的信息
            line.setMarginLeft(getMarginLeft());
            line.setMarginRight(getMarginRight());
            line.setMarginTop(getMarginTop());
            line.setMarginBottom(getMarginBottom());

            // Example: a wrapper of height 300 and a real line of height 200 give an offset of
            // 100, so the real line moves down 50. A real line that is equally tall or taller is
            // not moved.
            final float offsetY = getMeasuredHeight() - line.getMeasuredHeight();
            if (offsetY > 0) {
                line.getRectF().offset(0, offsetY / 2f);
            }

            final View view = line.getView();
            if (view != null) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // After detaching, the real line is recycled and cleared, so the next
                        // render fetches a new one.
                        v.removeOnAttachStateChangeListener(this);
                        if (realLine != null) {
                            ObjectRecycler.recycle(realLine);
                            realLine = null;
                        }
                    }
                });
            }
        }
    }

    private boolean hasLine(Line line) {
        return line != null;
    }

    @Override
    public float getMeasuredHeight() {
        return miniHeight;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns the real line's view when there is one, so render checks whether that view is
        // attached.
        if (realLine != null) {
            return realLine.getView();
        }
        return super.getView();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        notifyRealLineVisibility();
    }

    @Override
    public void onPageScrollVertically(RectF pageBound) {
        super.onPageScrollVertically(pageBound);
        final AbsLine toNotify = realLine;
        if (toNotify != null) {
            toNotify.onPageScrollVertically(pageBound);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Recycles the real line but keeps the reference. A detach listener clears it later.
        if (realLine != null) {
            realLine.onRecycle();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        notifyRealLineVisibility();
    }

    @Override
    public void render(FrameLayout frameLayout, Canvas canvas, Paint paint) {
        final View v = getView();
        // Runs when there is no view or the view is not in a hierarchy. A held line is reused, and
        // an expired ad line is recycled and then replaced.
        if (v == null || v.getParent() == null) {
            if (realLine == null) {
                realLine = viewLineProvider.createViewLine();
            }
            // 过期的广告行重新获取
            if (realLine instanceof AdLine) {
                if (((AdLine) realLine).isExpired()) {
                    ObjectRecycler.recycle(realLine);
                    realLine = viewLineProvider.createViewLine();
                }
            }
            syncRealLine(realLine);
        }
        // 不可见且尚无实际行时，再尝试获取一次
        if (!isVisible()
                && viewLineProvider instanceof AdLineProvider
                && !hasLine(realLine) ) {
            if (realLine == null) {
                realLine = viewLineProvider.createViewLine();
            }
            // 过期的广告行重新获取
            if (realLine instanceof AdLine) {
                if (((AdLine) realLine).isExpired()) {
                    realLine = viewLineProvider.createViewLine();
                }
            }
            if (hasLine(realLine)) {
                frameLayout.removeView(realLine.getView());
                syncRealLine(realLine);
            }
        }

        // Visibility is dispatched on every render, so the real line follows changes to the
        // wrapper even when it is reused.
        if (realLine != null) {
            realLine.render(frameLayout, canvas, paint);
        }
        notifyRealLineVisibility();
    }

    @Override
    public void render(@NonNull RenderContext renderContext) {

        final View v = getView();
        if (v == null || v.getParent() == null) {
            // A held line is reused; it is replaced only when it is missing or its ad has expired.
            if (realLine instanceof AdLine && ((AdLine) realLine).isExpired()) {
                ObjectRecycler.recycle(realLine);
                realLine = null;
            }
            if (realLine == null) {
                realLine = viewLineProvider.createViewLine();
            }
            syncRealLine(realLine);
        }
        // 不可见且尚无实际行时，再尝试获取一次
        if (!isVisible()
                && viewLineProvider instanceof AdLineProvider
                && !hasLine(realLine) ) {
            // Same retry as the canvas path, but it detaches the view from the render context's
            // container.
            realLine = viewLineProvider.createViewLine();
            if (hasLine(realLine)) {
                renderContext.getContainer().removeView(realLine.getView());
                syncRealLine(realLine);
            }
        }

        if (realLine != null) {
            // Forwards through dispatchRender, not render, on this path.
            realLine.dispatchRender(renderContext);
        }
        notifyRealLineVisibility();
    }
}
