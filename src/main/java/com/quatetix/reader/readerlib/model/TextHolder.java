/*
 * Mutable wrapper for a single string held in a public field.
 */
package com.quatetix.reader.readerlib.model;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
