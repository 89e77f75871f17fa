/*
 * Wraps a middle ad supplied by an AdLineProvider as a reader line at the given y start and marks
 * it with the single-ad style. Touch blocking is left to the wrapped real line.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle;

import app.reader.ad.AdLineProvider;

import com.zentadex.quatetix.ui.activity.reader.reader.ad.LineViewWrapper;
import com.quatetix.reader.readerlib.model.AbsLine;

/**
 * 阅读页
 *
 */
public class ReaderMiddleAdLine extends LineViewWrapper {

    private final AdLineProvider readerMiddleAdHelper;

    public ReaderMiddleAdLine(AdLineProvider tpl, float yStart) {
        super(tpl, yStart);

        readerMiddleAdHelper = tpl;

        setStyle(STYLE_AD_SINGLE);
    }

    @Override
    public boolean isOperationBlocked(int x, int y) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        AbsLine realLine = this.realLine;
        return realLine != null && realLine.isOperationBlocked(x, y);
    }
}
