/*
 * Gives onTouchDown, onTouchMove, onTouchUp, onTouchCancel and onScrollFinished empty bodies, so
 * an instance ignores these touch and scroll events and a subclass overrides only what it needs.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.pager.TouchState;

public class EmptyPagerListener implements TouchListener {
    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchMove(@NonNull TouchState state) {

    }

    @Override
    public void onTouchUp(@NonNull TouchState state) {

    }

    @Override
    public void onTouchCancel(@NonNull TouchState state) {

    }

    @Override
    public void onScrollFinished() {

    }
}
