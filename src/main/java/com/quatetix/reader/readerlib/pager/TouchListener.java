package com.quatetix.reader.readerlib.pager;

import androidx.annotation.NonNull;

/**
 * onTouchDown and onScrollFinished receive no state. The other callbacks get the current touch
 * point through TouchState.
 */
public interface TouchListener {

    /**
     * 说明: 触摸事件的起始点
     */
    void onTouchDown();

    /**
     * 说明: 手指滑动的事件
     *
     * @param state 包含着触摸当前坐标的点数据
     */
    void onTouchMove(@NonNull TouchState state);

    /**
     * 说明: 释放触屏操作
     *
     * @param state 包含着触摸当前坐标的点数据
     */
    void onTouchUp(@NonNull TouchState state);

    /**
     * 说明: 取消当前的触摸事件
     *
     * @param state 包含着触摸当前坐标的点数据
     */
    void onTouchCancel(@NonNull TouchState state);

    /**
     * 说明: 页面滚动结束
     */
    void onScrollFinished();
}
