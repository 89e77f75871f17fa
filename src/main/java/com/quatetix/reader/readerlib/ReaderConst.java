/*
 * Kinds of change passed along when the reader reloads or replaces its current page.
 */
package com.quatetix.reader.readerlib;

public interface ReaderConst {
    enum FrameChangeType {
        TYPE_CHAPTER_CHANGE,//章节变化
        TYPE_PAGE_CHANGE,//书内分页变化
        TYPE_TEXT_SIZE_CHANGE,
        TYPE_PAGE_TURN_MODE_CHANGE
    }
}
