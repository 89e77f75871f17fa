package com.zentadex.quatetix.widget.zoomrv;

/**
 * ZoomTouchDetector calls these. onDrag gets pixel deltas since the last reported point. onFling
 * gets negated velocities in pixels per second.
 */
public interface ZoomGestureListener {
    /**
     * 用户拖动或抚摸动作时，调用此选项。
     * Callback when the user drags or flings gesture
     *
     * @param dx distance on the X axis
     * @param dy distance on the Y axis
     */
    void onDrag(float dx, float dy);

    /**
     * Callback on fling, fling is like scrolling except that it has a velocity
     *
     * @param startX start x point
     * @param startY start y point
     * @param velocityX velocity horizontal
     * @param velocityY velocity vertical
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 当用户开始或完成缩放抚摸或 使用双缩放输入设备（例如一个轨迹板）
     * Callback when the scale is changed
     *
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX the focal point on the X axis around which the zoom is performed
     * @param focusY the focal point on the Y axis around which the zoom is performed
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Called when ScaleGestureDetector finishes a scale gesture.
     */
    void onScaleEnd();
}
