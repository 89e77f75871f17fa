package com.zentadex.quatetix.model.bean;

/**
 * Where a page starts: paragraph and character index.
 */
public class PageBean {
    public int firstParagraphIndex;
    public int firstCharindex;
}
