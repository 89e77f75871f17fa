/*
 * Holds one laid-out page: its text and lines, display flags such as VIP, seal, subscription and
 * first or last page, and the chapter data it came from, namely the ChapterBean, paragraph list,
 * unseal bean and chapter link. The public fields are set and read directly, while the private
 * ones go through accessors. position and title have no accessors, so only code in this package
 * can reach them, and nothing here keeps pageContent and lines consistent with each other.
 */
package com.zentadex.quatetix.widget.readview.page;

import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.UnsealBean;

import java.util.List;

public class TxtPage {
    public String pageContent;
    public List<LineBean> lines;
    public boolean isVip;
    public boolean isSeal;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean isSubscribe;// 是否订阅
    int position;
    String title;
    private boolean isFirstChapter;
    private ChapterBean chapterBean;// 章节对象
    private List<ParagraphBean> paragraphBeanList;// 段落列表
    private UnsealBean unsealBean;
    private ChapterLinkBean linkBean; // 章节链接

    public ChapterLinkBean getLinkBean() {
        return linkBean;
    }

    public void setLinkBean(ChapterLinkBean linkBean) {
        this.linkBean = linkBean;
    }

    public ChapterBean getChapterBean() {
        return chapterBean;
    }

    public void setChapterBean(ChapterBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public boolean isFirstChapter() {
        return isFirstChapter;
    }

    public void setFirstChapter(boolean firstChapter) {
        isFirstChapter = firstChapter;
    }

    public UnsealBean getUnsealBean() {
        return unsealBean;
    }

    public void setUnsealBean(UnsealBean unsealBean) {
        this.unsealBean = unsealBean;
    }

    public List<ParagraphBean> getParagraphBeanList() {
        return paragraphBeanList;
    }

    public void setParagraphBeanList(List<ParagraphBean> paragraphBeanList) {
        this.paragraphBeanList = paragraphBeanList;
    }
}
