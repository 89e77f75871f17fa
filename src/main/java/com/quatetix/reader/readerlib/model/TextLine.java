/*
 * Immutable pair holding one line's text and the width it takes up, both read directly as public
 * fields.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 说明: 分隔后的行
 */
public class TextLine {
    /**
     * 当前行的文本
     */
    public final String text;
    /**
     * 当前文本行占用的宽度
     */
    public final int width;

    public TextLine(String text, int width) {
        this.text = text;
        this.width = width;
    }
}
