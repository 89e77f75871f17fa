package com.zentadex.quatetix.ui.activity.reader.reader.model;

/**
 * Immutable text fragment with start and end positions, stored as passed with no range check.
 */
public class TextSpan {
    public final String text;
    public final int start;
    public final int end;

    public TextSpan(String text,int start, int end) {
        this.text = text;
        this.end = end;
        this.start = start;
    }
}
