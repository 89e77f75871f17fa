package com.zentadex.quatetix.model.bean;

/**
 * Collects the paragraphs of a text as it is loaded.
 */
public interface ParagraphCache {

    void addParagraph(Paragraph paragraph);
}
