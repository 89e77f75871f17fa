/*
 * Pairs a chapter with its laid-out text lines, both fixed at construction; getLines returns the
 * same list instance, so changes made through it reach this page.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.List;

import reader.api.ChapterInfo;

public class ChapterPage {

    @NonNull
    private final ChapterInfo chapter;

    @NonNull
    private final List<TextLine> lines;

    public ChapterPage(@NonNull ChapterInfo chapter,
                       @NonNull List<TextLine> lines) {
        this.chapter = chapter;
        this.lines = lines;
    }

    @NonNull
    public ChapterInfo getChapter() {
        return chapter;
    }

    @NonNull
    public List<TextLine> getLines() {
        return lines;
    }
}
