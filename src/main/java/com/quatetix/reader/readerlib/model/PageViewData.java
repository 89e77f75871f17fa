/*
 * Mutable RenderContext handed to rendering code, giving access to the canvas, container, text
 * paint and ReaderClient. Its setters return this, so several fields can be replaced in one
 * chained expression such as setCanvas(c).setPaint(p).
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;

import reader.api.RenderContext;

/**
 * 当前页面渲染用到的临时数据
 */
public class PageViewData implements RenderContext {

    private Canvas canvas;

    private FrameLayout container;

    private String chapterId;

    private TextPaint paint;

    /**
     * Final with no setter, so the ReaderClient stays fixed while the other four fields can be
     * replaced.
     */
    private final ReaderClient context;

    public PageViewData(@NonNull ReaderClient context, @NonNull String chapterId, @NonNull FrameLayout container, @NonNull Canvas canvas, @NonNull TextPaint paint) {
        this.context = context;
        this.chapterId = chapterId;
        this.container = container;
        this.canvas = canvas;
        this.paint = paint;
    }

    @NonNull
    @Override
    public Canvas getCanvas() {
        return canvas;
    }

    @NonNull
    @Override
    public FrameLayout getContainer() {
        return container;
    }

    @NonNull
    @Override
    public TextPaint getTextPaint() {
        return paint;
    }

    /**
     * Exposes the ReaderClient passed as context.
     */
    @NonNull
    @Override
    public ReaderClient getReaderConfig() {
        return context;
    }

    public PageViewData setCanvas(Canvas canvas) {
        this.canvas = canvas;
        return this;
    }

    public PageViewData setContainer(FrameLayout container) {
        this.container = container;
        return this;
    }

    public PageViewData setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public PageViewData setPaint(TextPaint paint) {
        this.paint = paint;
        return this;
    }
}
