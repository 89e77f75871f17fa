/*
 * Mutable holder for a point's paragraph index, its offset in that paragraph and its screen
 * coordinates.
 */
package com.quatetix.reader.readerlib.marking;

/**
 * 用来临时保存点在整个文章中的位置
 */
public class MarkingPosition {
    public int paraIndex;
    public int offsetInPara;
    public float x, y;
}
