/*
 * Stands in for a line whose real content comes from a LineProvider. On render, when the wrapper
 * has no view or its view has no parent, it fetches a new line from the provider, copies its own
 * rect and margins onto it, centres it vertically, then renders it and passes on the wrapper's
 * visibility. Height is the larger of the default height and the real line's height, or the
 * default before any real line exists.
 */
package com.quatetix.reader.readerlib.model;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.api.LineProvider;
import reader.api.RenderContext;

/**
 * 用于包裹自定义的View行，并做一些处理
 */
public class LineViewWrapper extends AbsLine {

    private final LineProvider lineProvider;

    /**
     * Acts as a minimum height: getMeasuredHeight never returns less than this value.
     */
    private final float defaultHeight;

    /**
     * When true, layoutRealLine registers stateChangeListener on the real line's view, if it has
     * one.
     */
    private final boolean autoDestroy;

    public LineViewWrapper(LineProvider lineProvider, float defaultLineHeight, boolean autoDestroy) {
        this.lineProvider = lineProvider;
        this.defaultHeight = defaultLineHeight;
        this.autoDestroy = autoDestroy;
    }

    private AbsLine realLine;

    @Override
    public float getMeasuredHeight() {
        if (realLine == null) {
            return defaultHeight;
        }

        float realHeight = realLine.getMeasuredHeight();
        if (defaultHeight > realHeight) {
            return defaultHeight;
        }
        return realHeight;
    }

    @Nullable
    @Override
    public View getView() {
        // Delegating here lets render detect whether the real line's view is still attached.
        if (realLine != null) {
            return realLine.getView();
        }
        return super.getView();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void render(@NonNull RenderContext context) {
        View myView = getView();
        // A missing or detached view makes the provider supply a fresh line on this render; if the
        // real line has no view and the base class returns null, this happens on every render.
        if (myView == null || myView.getParent() == null) {
            AbsLine newLine = lineProvider.getLine();
            this.realLine = newLine;
            layoutRealLine(newLine);
        }
        if (realLine != null) {
            realLine.dispatchRender(context);
        }
        syncVisibility();
    }

    private void syncVisibility() {
        if (realLine != null) {
            realLine.dispatchVisibility(isVisible());
        }
    }

    /**
     * 布局真实的line
     */
    private void layoutRealLine(AbsLine line) {
        line.getRectF().set(getRectF());
        line.setMarginLeft(getMarginLeft());
        line.setMarginRight(getMarginRight());
        line.setMarginTop(getMarginTop());
        line.setMarginBottom(getMarginBottom());
        // Extra height above the real line is split evenly: with a default of 60 and a real height
        // of 40, the gap is 20 and the line moves down 10.
        float V = getMeasuredHeight() - line.getMeasuredHeight();
        if (V > 0) {
            line.getRectF().offset(0, V / 2);
        }
        View rv = line.getView();
        if (autoDestroy && rv != null) {
            rv.addOnAttachStateChangeListener(stateChangeListener);
        }
    }

    private final View.OnAttachStateChangeListener stateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
}
