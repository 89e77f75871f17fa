/*
 * Carries the pager a touch belongs to plus the latest touch point. The pager is fixed, while the
 * point is replaced through setPoint and stays null until it is first set.
 */
package com.quatetix.reader.readerlib.pager;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * 说明: 触摸事件的信息
 */
public class TouchState {

    private PointF point;

    @NonNull
    private final ReaderPager pager;

    public TouchState(@NonNull ReaderPager pager) {
        this.pager = pager;
    }

    public PointF getPoint() {
        return point;
    }

    @NonNull
    public ReaderPager getPager() {
        return pager;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }
}
