/*
 * Holds one laid-out line of text: character beans are appended in order, content() rebuilds the
 * line's text from them, and the corner points, baseline and flags describe where the line sits
 * and how it is marked. The line also keeps a reference back to the ParagraphBean that owns it,
 * whose public lines list holds LineBean objects.
 */
package com.zentadex.quatetix.model.bean;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class LineBean {
    /**
     * Starts empty and is never replaced. getCharBeans returns this same list, so callers that
     * change it also change what content() returns.
     */
    private List<PointCharBean> charBeans = new ArrayList<>();
    /**
     * Plain float with no default other than 0; only setBaseline changes it.
     */
    private float baseline;
    private String lineString;
    /**
     * The four corner points are public and are not set anywhere in this class, so they stay null
     * until outside layout code assigns them.
     */
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;
    private boolean isTitle;
    //是否有下划线可解锁
    private boolean hasUnseal;
    private boolean isPs;
    private ParagraphBean curParagraphBean;

    public void append(PointCharBean pointCharBean) {
        charBeans.add(pointCharBean);
    }

    /**
     * Appends each bean's c in insertion order, with the builder sized to the bean count. An empty
     * line gives an empty string. The text is rebuilt on every call and is independent of
     * lineString.
     */
    public String content() {
        StringBuilder sb = new StringBuilder(charBeans.size());
        for (PointCharBean bean : charBeans) {
            sb.append(bean.c);
        }
        return sb.toString();
    }


    public float getBaseline() {
        return baseline;
    }

    public void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    public List<PointCharBean> getCharBeans() {
        return charBeans;
    }

    public ParagraphBean getCurParagraphBean() {
        return curParagraphBean;
    }

    public void setCurParagraphBean(ParagraphBean curParagraphBean) {
        this.curParagraphBean = curParagraphBean;
    }

    public boolean isPs() {
        return isPs;
    }

    public void setPs(boolean ps) {
        isPs = ps;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isHasUnseal() {
        return hasUnseal;
    }

    public void setHasUnseal(boolean hasUnseal) {
        this.hasUnseal = hasUnseal;
    }

    public String getLineString() {
        return lineString;
    }

    public void setLineString(String lineString) {
        this.lineString = lineString;
    }
}
