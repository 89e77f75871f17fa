/*
 * Models one selection handle: a vertical caret of a given height at (x, y), with a round knob
 * drawn above or below it. The handle is tied to a line and to a character offset within that
 * line's paragraph. The anchor line supplies the paragraph index, while the current line decides
 * whether the handle is drawn on a given page. setAnchorLine moves both lines together, while
 * setCurrentLine moves only the drawn line.
 */
package com.quatetix.reader.readerlib.marking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.PageData;

import app.ui.util.DisplayUtils;

public class MarkingPointer {

    private float x, y;
    private int radius = 11;
    private float height;

    private LineText currentLine, anchorLine;
    private int offsetInPara;
    private int strokeWidth;
    private MarkingHelper.MarkingStyle colorProvider;



    public MarkingPointer(Context context, MarkingHelper.MarkingStyle markingStyle, LineText anchorLine, int offset, float x, float y, float h) {
        colorProvider = markingStyle;
        this.anchorLine = anchorLine;
        currentLine = anchorLine;
        this.offsetInPara = offset;
        this.x = x;
        this.y = y;
        height = h;
        // Converting 1dp to pixels keeps the caret line the same physical thickness on screens of
        // any density.
        strokeWidth = DisplayUtils.dp2px(context, 1.0F);
    }

    private int resolveColor() {
        // Falls back to a fixed default color when no marking style was supplied.
        return colorProvider != null ? colorProvider.getColor(): Color.parseColor("#1882e8");
    }

    public void drawHandle(PageData pageData, Canvas canvas, Paint paint, boolean up) {
        if (pageData == null) {
            return;
        }
        // Draws only when the current line belongs to this page, so a handle whose line is on
        // another page is skipped.
        if (pageData.getLineList().contains(currentLine)) {
            paint.setColor(resolveColor());
            // For up the knob's center is one radius above y, so it touches the caret top;
            // otherwise it is one radius below y + height. With y=100, height=40 and radius=11,
            // the center is at 89 or 151.
            canvas.drawCircle(x, up ? y - radius : (y + height + radius), radius, paint);
            // The caller's paint is left with this color, stroke width and FILL style after the
            // call.
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine(x, y, x, y + height, paint);
        }
    }

    public void drawHandleAt(PageData pageData, Canvas canvas, Paint paint, boolean up, int offset) {
        if (pageData == null) {
            return;
        }
        if (pageData.getLineList().contains(currentLine)) {
            // Same drawing as drawHandle but shifted down by offset; the stored y is not changed.
            float y4 = y + offset;
            paint.setColor(resolveColor());
            canvas.drawCircle(x, up ? y4 - radius : (y4 + height + radius), radius, paint);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawLine(x, y4, x, y4 + height, paint);
        }
    }

    public int getRadius() { return radius; }
    public float getX() { return x; }
    public float getHeight() { return height; }
    public LineText getCurrentLine() { return currentLine; }
    public int getOffsetInPara() { return offsetInPara; }
    /**
     * Uses the anchor line rather than the current line, and throws NullPointerException if the
     * anchor line is null.
     */
    public int getParagraphIndex() { return anchorLine.getParagraphIndex(); }
    public LineText getAnchorLine() { return anchorLine; }
    public float getY() { return y; }

    public void setX(float x) { this.x = x; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public void setCurrentLine(LineText line) { this.currentLine = line; }
    public void setOffsetInPara(int offset) { this.offsetInPara = offset; }
    public void setAnchorLine(LineText line) { anchorLine = line; this.currentLine = line; }
    @Override
    public String toString() {
        return "MarkingPointer{x=" + x + ", y=" + y + ", paraIndex=" + getParagraphIndex() + ", offsetInPara=" + offsetInPara + '}';
    }
}
