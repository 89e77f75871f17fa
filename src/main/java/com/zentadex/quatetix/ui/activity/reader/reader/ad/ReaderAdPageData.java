/*
 * A page type for ad pages. Both constructors, one taking a single line and one taking a list,
 * pass their arguments unchanged to InterceptPageData and add no state of their own.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.List;

public class ReaderAdPageData extends InterceptPageData {

    public ReaderAdPageData(AbsLine absLine, PageData pageData, PageData pageData2) {
        super(absLine, pageData, pageData2);
    }

    public ReaderAdPageData(List<AbsLine> absLines, PageData pageData, PageData pageData2) {
        super(absLines, pageData, pageData2);
    }
}
