/*
 * Implements Paragraph and stores a paragraph's text and index. It also holds the laid-out
 * LineBean lines, a bounding RectF, flags for separation and for the last paragraph, and a public
 * wholeContent string.
 */
package com.zentadex.quatetix.model.bean;

import android.graphics.RectF;

import java.util.List;

public class ParagraphBean implements Paragraph {

    //文字
    private String data;
    //排列好的行
    public List<LineBean> lines;
    private int index;

    private RectF rectF;

    //是否分隔
    private boolean isSeparated;
    //是否是最后一段
    private boolean isLastParagraph;

    //整段文字
    public String wholeContent;

    //获取段落的序号
    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setParagraphIndex(int index) {
        this.index = index;
    }

    @Override
    public String getStringdata() {
        return data;
    }

    @Override
    public void addStringdata(String data) {
        // Replaces data with the given string rather than appending to it, so only the last value
        // passed is kept.
        this.data = data;

    }

    @Override
    public void Clear() {

    }


    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public boolean isSeparated() {
        return isSeparated;
    }

    public void setSeparated(boolean separated) {
        isSeparated = separated;
    }

    public boolean isLastParagraph() {
        return isLastParagraph;
    }

    public void setLastParagraph(boolean lastParagraph) {
        isLastParagraph = lastParagraph;
    }
}
