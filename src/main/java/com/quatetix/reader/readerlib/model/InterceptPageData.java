/*
 * A PageData built from given lines and linked to a previous and a next page, which can be
 * relinked after construction. It also carries an integer status that callers set and read.
 */
package com.quatetix.reader.readerlib.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 被拦截的页。
 */
public class InterceptPageData extends PageData {

    private PageData next, previous;
    /**
     * status is 0 until setStatus is called.
     */
    private int status;

    public InterceptPageData(List<AbsLine> lines, PageData previous, PageData next) {
        // The lines are copied into a new ArrayList, so later changes to the caller's list do not
        // affect this page. The immutable singleton list from the other constructor also becomes a
        // modifiable list here.
        super(0, copyLines(lines));
        this.previous = previous;
        this.next = next;
    }

    public InterceptPageData(AbsLine line, PageData previous, PageData next) {
        this(Collections.singletonList(line), previous, next);
    }

    private static List<AbsLine> copyLines(List<AbsLine> lines) {
        ArrayList<AbsLine> copy = new ArrayList<>(lines.size());
        copy.addAll(lines);
        return copy;
    }

    public PageData getNext() {
        return next;
    }

    public PageData getPrevious() {
        return previous;
    }

    public int getStatus() {
        return status;
    }

    public void setNext(PageData next) {
        this.next = next;
    }

    public void setPrevious(PageData previous) {
        this.previous = previous;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private static List<AbsLine> wrapInList(AbsLine line) {
        ArrayList<AbsLine> list = new ArrayList<>(1);
        list.add(line);
        return list;
    }
}
