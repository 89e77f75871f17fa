/*
 * Base for one line of a reader page: subclasses draw themselves into a container and canvas, and
 * the RenderContext overload unpacks the context and forwards to that abstract render. Each line
 * carries a style code, a lazily created group of Rx subscriptions that unSubscribe disposes, and
 * destroy and recycle hooks that only log here.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.zentadex.quatetix.ui.activity.reader.reader.ad.Recyclable;
import com.zentadex.quatetix.utils.LogUtils;
import com.quatetix.reader.readerlib.model.AbsLine;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import reader.api.RenderContext;

import java.io.Serializable;

/**
 * 分割一页为多行
 */

public abstract class Line extends AbsLine implements Recyclable, Serializable {
    /**
     * Style codes kept in style; a line starts as pure text until setStyle changes it.
     */
    public static final int STYLE_PURE_TEXT = 1;
    public static final int STYLE_AD_EMBEDDED = 2;
    public static final int STYLE_AD_SINGLE = 3;

    protected CompositeDisposable mDisposable;
    private final String TAG = getClass().getSimpleName();

    /**
     * 定义行的类型
     */
    private int style = STYLE_PURE_TEXT;

    protected void addDisposable(Disposable disposable) {
        // The container is created on the first add, so lines that never subscribe allocate none.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }


    public int getStyle() {
        return style;
    }

    /**
     * 渲染
     *
     * @param container 容器
     * @param canvas    画布。父容器的画布对象
     * @param textPaint 画笔
     */
    public abstract void render(FrameLayout container, Canvas canvas, Paint textPaint);

    /**
     * 渲染
     *
     * @param renderContext 渲染上下文 {@link RenderContext}
     */
    @Override
    public void render(@NonNull RenderContext renderContext) {
        render(renderContext.getContainer(), renderContext.getCanvas(), renderContext.getTextPaint());
    }

    /**
     * 预加载
     */
    public void onPreload() {
    }

    /**
     * 销毁
     */
    public void destroy() {
        LogUtils.error(TAG, "destroy释放");
    }

    @CallSuper
    @Override
    public void onRecycle() {
        // Subclasses that override onRecycle must call through, as @CallSuper requires; the base
        // only logs.
        LogUtils.error(TAG, "onRecycle释放");
    }


    /**
     * 设置左上坐标
     *
     * @param left
     * @param top
     */
    public void setLeftTop(float left, float top, float lineWidth) {
        // Passes the corner and the width straight to setRect in AbsLine.
        setRect(left, top,lineWidth);


    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 解除订阅
     */
    protected void unSubscribe() {
        // Null until addDisposable runs, so a line with no subscriptions has nothing to dispose.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }



}
