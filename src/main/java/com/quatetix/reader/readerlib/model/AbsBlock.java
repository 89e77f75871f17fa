/*
 * Base for a drawable block inside a line: subclasses must implement layout and render, while
 * getView returns null and the visibility and attach hooks do nothing unless overridden.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.api.RenderContext;

public abstract class AbsBlock {
    /**
     * setBounds overwrites this instance in place and getBounds returns it, so callers that modify
     * the returned rect move the block.
     */
    protected RectF bounds = new RectF();

    public RectF getBounds() {
        return bounds;
    }

    public abstract void layout(RectF rect);

    @Nullable
    public View getView() {
        return null;
    }

    public void onVisible() {

    }

    public void onInVisible() {

    }

    public void onAttach() {

    }

    public void onDetach() {

    }

    public abstract void render(@NonNull RenderContext context);

    public void setBounds(float left, float top, float right, float bottom) {
        this.bounds.set(left, top, right, bottom);
    }
}
