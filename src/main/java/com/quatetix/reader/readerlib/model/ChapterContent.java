/*
 * Immutable holder for one chapter's title and its lines already split for layout, paired with the
 * ReaderClient it was built for. Each field is set once in the constructor and only read back.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;

import java.util.List;

public class ChapterContent {

    /**
     * 标题
     */
    private final String title;
    /**
     * 分隔后的行列表数据
     */
    @NonNull
    private final List<TextLine> lines;
    @NonNull
    private final ReaderClient context;

    public ChapterContent(@NonNull ReaderClient context, @NonNull String title, @NonNull List<TextLine> lines) {
        this.context = context;
        this.title = title;
        this.lines = lines;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    public List<TextLine> getLines() {
        // Returns the same list given to the constructor, so any change made through it is seen by
        // every holder of this object.
        return lines;
    }

    @NonNull
    public ReaderClient getContext() {
        return context;
    }
}
