/*
 * A reader page that carries ad lines rather than chapter text. It hands the chapter order id and
 * lines to PageData and opts out of being kept as reading progress.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.List;

public class MiddleAdPageData extends PageData {

    public MiddleAdPageData(int ChapterOrderId, List<AbsLine> lines) {
        super(ChapterOrderId, lines);
    }

    @Override
    public boolean shouldBeKeepInProgress() {
        return false;
    }

    @Override
    public String toString() {
        // The debug string reports only how many lines the page has, not their content.
        return "MiddleAdPageData{" +
                ", chapterId='" + getChapterId() + '\'' +
                ", OriginalIndex=" + getOriginalIndex() +
                ", name='" + getName() + '\'' +
                ", lineList=" + getLineList().size() +
                '}';
    }
}
