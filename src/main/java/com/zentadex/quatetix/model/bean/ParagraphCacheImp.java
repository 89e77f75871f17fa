package com.zentadex.quatetix.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The paragraphs of a loaded text, in order.
 */
public class ParagraphCacheImp implements ParagraphCache {
    private final List<Paragraph> paragraphs = new ArrayList<>();

    @Override
    public void addParagraph(Paragraph paragraph) {
        paragraphs.add(paragraph);
    }
}
