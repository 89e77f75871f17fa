/*
 * Callbacks for a single tap or a long press at an x, y position.
 */
package com.zentadex.quatetix.widget.zoomrv;

public interface TapListener {

    public void onSingleTap(float x, float y);

    public void onLongPress(float x, float y);

}
