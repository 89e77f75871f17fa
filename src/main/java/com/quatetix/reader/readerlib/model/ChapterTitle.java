/*
 * Pairs a chapter title string with the ReaderClient it belongs to. Both values are fixed at
 * construction and exposed only through getters.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;

public class ChapterTitle {

    @NonNull
    private final ReaderClient context;
    @NonNull
    private final String text;

    public ChapterTitle(@NonNull ReaderClient context, @NonNull String text) {
        this.context = context;
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public ReaderClient getContext() {
        return context;
    }
}
