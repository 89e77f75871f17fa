/*
 * Declares one drawing operation that paints onto a canvas for a page view, its page data and a
 * paint.
 */
package com.quatetix.reader.readerlib.marking;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.model.PageData;

public interface LineBlock {
    void draw(Canvas canvas, SinglePageView view, PageData pageData, Paint paint);
}
