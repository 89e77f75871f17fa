package com.zentadex.quatetix.model.bean;

import android.graphics.Point;

/**
 * One character laid out on a page line: the character, its index and width, and its box corners.
 */
public class PointCharBean {
    public char c;
    public char[] chars = new char[1];
    public int index;
    public float width;
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;
}
