/*
 * Text line for a chapter index row: it passes its text and count to TextLine and keeps the
 * ChapterBean it was built for, readable through getChapter.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.model;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.quatetix.reader.readerlib.model.TextLine;

public class ChapterIndexData extends TextLine {

    private ChapterBean chapter;

    public ChapterIndexData(String text, int count, ChapterBean chapter) {
        super(text, count);
        this.chapter = chapter;
    }

    public ChapterBean getChapter() {
        return chapter;
    }
}
