/*
 * A PageData for a cover page that holds a single line. The AbsLine constructor wraps that line in
 * a one-element list and passes it to the list constructor, which hands every argument to PageData
 * unchanged.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面页
 */
public class BookCoverPageData extends PageData {

    public BookCoverPageData(String pageId, int chapterIndex, String chapterId, AbsLine absLine) {
        this(pageId, chapterIndex, chapterId, toLineList(absLine));
    }

    /**
     * A null line still yields a list of size one that holds null.
     */
    private static List<AbsLine> toLineList(AbsLine absLine) {
        List<AbsLine> absLineList = new ArrayList<>(1);
        absLineList.add(absLine);
        return absLineList;
    }

    public BookCoverPageData(String pageId, int chapterIndex, String chapterId, List<AbsLine> lineList) {
        super(pageId, chapterIndex, chapterId, lineList);
    }
}
