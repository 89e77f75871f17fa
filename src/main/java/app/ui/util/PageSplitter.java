package app.ui.util;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.api.LineSpacingMeasurer;

import java.util.LinkedList;
import java.util.List;

public class PageSplitter {

    public static List<PageData> paginate(List<AbsLine> lineList, Rect bound) {
        return paginate(lineList, bound, null);
    }

    /**
     * Returns pages in input order with consecutive indexes. Empty input gives an empty list.
     */
    public static List<PageData> paginate(List<AbsLine> lineList, Rect bound, @Nullable LineSpacingMeasurer lineSpacingMeasurer) {
        List<PageData> pageDataList = new LinkedList<>();
        List<AbsLine> lineDataList = new LinkedList<>();
        float totalHeight = 0;
        int pageIndex = 0;
        for (int i = 0; i < lineList.size(); i++) {
            AbsLine absLine = lineList.get(i);
            totalHeight += absLine.totalHeight();
            // A line fits while the running height stays under the bound plus that line's bottom
            // margin. This lets the last line's bottom margin spill past the bound. For example,
            // with height 100 and lines of 40, the third line (total 120) starts a new page. A line
            // taller than the page still goes on a page of its own, never after an empty one.
            if (lineDataList.isEmpty() || totalHeight < bound.height() + absLine.getMarginBottom()) {
                lineDataList.add(absLine);
            } else {
                // The current page is closed, and the line that did not fit opens the next page
                // with a fresh running height.
                PageData pageData = new PageData(pageIndex, lineDataList);
                pageDataList.add(pageData);
                pageIndex++;
                lineDataList = new LinkedList<>();
                totalHeight = 0;
                lineDataList.add(absLine);
                totalHeight += absLine.totalHeight();
            }
            if (lineSpacingMeasurer != null) {
                // Called after every line with the space still left on the page. The spacing it
                // returns counts toward the running height.
                float lineSpacing = lineSpacingMeasurer.calcLineSpacing(pageIndex, lineDataList, (int) (bound.height() - totalHeight));
                totalHeight += lineSpacing;
            }
        }
        // Flushes the last, partly filled page.
        if (!lineDataList.isEmpty()) {
            PageData pageData = new PageData(pageIndex, lineDataList);
            pageDataList.add(pageData);
        }
        return pageDataList;
    }

    /**
     * Only lines with an empty rect are placed. A line that is already placed keeps its position,
     * and the cursor continues from its top, so later unset lines stack below it.
     */
    public static void layoutPagesIfUnset(Rect windowBound, List<PageData> pageDataList) {
        for (PageData pageData : pageDataList) {
            float top = windowBound.top;
            for (AbsLine line : pageData.getLineList()) {
                top += line.getMarginTop();
                if (line.getRectF().isEmpty()) {
                    line.setRect(windowBound.left, top, windowBound.width());
                } else {
                    top = line.getRectF().top;
                }
                top = top + line.getMeasuredHeight() + line.getMarginBottom();
            }
        }
    }

    /**
     * Repositions every line. Each page starts again at windowBound.top, and lines stack by top
     * margin, measured height and bottom margin.
     */
    public static void layoutPages(Rect windowBound, List<PageData> pageDataList) {
        for (PageData pageData : pageDataList) {
            float top = windowBound.top;
            for (AbsLine line : pageData.getLineList()) {
                float lineTop = top + line.getMarginTop();
                line.setRect(windowBound.left, lineTop, windowBound.width());
                top = lineTop + line.getMeasuredHeight() + line.getMarginBottom();
            }
        }
    }
}
