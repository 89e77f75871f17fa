/*
 * Turns AppBarLayout offset callbacks into three states and calls the abstract onStateChanged only
 * when the state differs from the one last recorded in mCurrentState. Subclasses supply
 * onStateChanged and receive the raw offset with each change.
 */
package com.zentadex.quatetix.event;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout状态变换监听
 */
public abstract class AppBarStateChangeEvent implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        /**
         * 展开
         */
        EXPANDED,

        /**
         * 折叠
         */
        COLLAPSED,

        /**
         * 中间态
         */
        IDLE
    }

    /**
     * Starts at IDLE, so a first callback with a mid-range offset reports nothing, while a first
     * offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets are 0 or negative, hence Math.abs; with a total scroll range of 300, offset -300
        // gives COLLAPSED, -150 gives IDLE and 0 gives EXPANDED.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED,i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED,i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE,i);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 状态变化的回调
     * @param appBarLayout AppBarLayout
     * @param state 关于AppBarLayout的状态
     * @param total AppBarLayout当前的垂直偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeEvent.State state,int total);

}
