/*
 * Contract for a paragraph: an index that can be set and read, string data that can be stored and
 * read, and a Clear method.
 */
package com.zentadex.quatetix.model.bean;

public interface Paragraph {
    int getIndex();

    String getStringdata();

    void addStringdata(String data);

    void setParagraphIndex(int paragraphIndex);

    void Clear();
}
