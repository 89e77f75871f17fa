/*
 * Pairs a total count with one list of comments. Unlike most beans here it has setters, so code
 * can build or adjust it directly.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A page of paragraph comments and their total count.
 */
public class ParagraphCommentTotalBean {
    /**
     * A long kept apart from the list, so it can differ from the list's size.
     */
    private long totalCount;
    private List<ParagraphCommentBean> paragraphCommentBeanList;

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public List<ParagraphCommentBean> getParagraphCommentBeanList() {
        return paragraphCommentBeanList;
    }

    public void setParagraphCommentBeanList(List<ParagraphCommentBean> paragraphCommentBeanList) {
        this.paragraphCommentBeanList = paragraphCommentBeanList;
    }
}
