/*
 * Wraps a list of AbsLine items, stored exactly as given.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class LineList {

    @NonNull
    private final List<AbsLine> lines;

    public LineList() {
        // Collections.emptyList() is immutable, so adding to the list from this default throws
        // UnsupportedOperationException.
        this(Collections.emptyList());
    }

    @NonNull
    public List<AbsLine> getLines() {
        return lines;
    }

    public LineList(@NonNull List<AbsLine> lines) {
        this.lines = lines;
    }
}
