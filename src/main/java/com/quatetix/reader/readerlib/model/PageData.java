/*
 * One laid-out page: its lines, its index in the chapter, the original page index and count, and a
 * string-keyed tag map whose three boolean flags mark original pages. Height is the sum of each
 * line's totalHeight, recomputed lazily only when the line count changes. Accessors tolerate a
 * null line list by returning null or a fresh empty list.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PageData implements Serializable {

    /**
     * One shared instance with index 0 and an immutable empty list, so setters or tags applied to
     * it are seen by every user.
     */
    public static final PageData EMPTY = new PageData(0, Collections.<AbsLine>emptyList());
    /**
     * 标记是否为原始页面
     */
    public static final String IS_ORIGINAL_PAGE = "is_original_page";
    /**
     * 储存本章内容中哪一页是本章内容中首页
     */
    public static final String IS_ORIGINAL_FIRST_PAGE = "is_original_first_page";
    /**
     * 储存本章内容中哪一页是本章内容中尾页
     */
    public static final String IS_ORIGINAL_LAST_PAGE = "is_original_last_page";
    /**
     * 章节ID
     */
    private String chapterId;
    private int count;
    private int index;
    /**
     * Both original fields stay -1 until their setters are called.
     */
    private int originalIndex = -1;
    private int originalPageCount = -1;
    private String name;
    /**
     * 章节名称
     */
    private String chapterName;
    /**
     * Line count at the last height computation; starting at 0 means a page with no lines reports
     * height 0 without computing anything.
     */
    private int lineCount;
    private float measuredHeight;

    /**
     * 页面内容
     */
    private List<AbsLine> lineList;

    /**
     * The is...Page methods cast the values under the three flag keys to Boolean, so storing any
     * other type there throws ClassCastException.
     */
    private final HashMap<String, Object> tagMap = new HashMap<>(0);

    public PageData(int index, List<AbsLine> lineList) {
        this.index = index;
        this.lineList = lineList;
    }

    public PageData(String chapterId, int index, String name, List<AbsLine> lineList) {
        this.chapterId = chapterId;
        this.index = index;
        this.name = name;
        this.lineList = lineList;
    }

    /**
     * A null list leaves the previous height untouched.
     */
    private void updateMeasuredHeight() {
        if (lineList == null) return;
        measuredHeight = 0;
        for (AbsLine absLine : lineList) {
            measuredHeight += absLine.totalHeight();
        }
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public AbsLine getFinalLine() {
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }
        return ListUtils.lastOrNull(lineList);
    }

    @Nullable
    public AbsLine getFinalLineText() {
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }
        // Scans from the end, skipping lines that are not LineText, and returns null when none is
        // found.
        for (int i = lineList.size() - 1; i >= 0; i--) {
            AbsLine line = lineList.get(i);
            if (line instanceof LineText) {
                return line;
            }
        }
        return null;
    }

    @Nullable
    public AbsLine getFirstLine() {
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }
        return ListUtils.firstOrNull(lineList);
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public List<AbsLine> getLineList() {
        // With a null list a new empty list is returned on each call, so lines added to it are not
        // kept.
        if (lineList == null) {
            return new ArrayList<>();
        }
        return lineList;
    }

    /**
     * The cache is keyed only on line count: three lines of 40, 40 and 50 give 130, and that value
     * stays even if a line's height changes, until a line is added or removed.
     */
    public float getMeasuredHeight() {
        int currentLineCount = getLineList().size();
        if (lineCount != currentLineCount) {
            updateMeasuredHeight();
            lineCount = currentLineCount;
        }
        return measuredHeight;
    }

    public String getName() {
        return name;
    }

    public int getOriginalIndex() {
        return originalIndex;
    }

    public int getOriginalPageCount() {
        return originalPageCount;
    }

    public Object getTag(String key) {
        return tagMap.get(key);
    }

    /**
     * An absent tag reads as false.
     */
    public boolean isFirstOriginalPage() {
        boolean result = false;
        if (getTag(IS_ORIGINAL_FIRST_PAGE) != null) {
            result = (Boolean) getTag(IS_ORIGINAL_FIRST_PAGE);
        }
        return result;
    }

    public boolean isLastOriginalPage() {
        boolean result = false;
        if (getTag(IS_ORIGINAL_LAST_PAGE) != null) {
            result = (Boolean) getTag(IS_ORIGINAL_LAST_PAGE);
        }
        return result;
    }

    public boolean isOriginalPage() {
        boolean result = false;
        if (getTag(IS_ORIGINAL_PAGE) != null) {
            result = (Boolean) getTag(IS_ORIGINAL_PAGE);
        }
        return result;
    }

    public boolean isReady() {
        return true;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalIndex(int originalIndex) {
        this.originalIndex = originalIndex;
    }

    public void setOriginalPageCount(int originalPageCount) {
        this.originalPageCount = originalPageCount;
    }

    public void setTag(@NonNull String key, Object value) {
        this.tagMap.put(key, value);
    }

    public boolean shouldBeKeepInProgress() {
        return true;
    }

    @Override
    public String toString() {
        return "SinglePageData{" +
                ", chapterId='" + chapterId + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", lineList=" + getLineList().size() +
                '}';
    }
}
