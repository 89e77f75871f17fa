/*
 * Links a ReaderPageView to the PageData it currently shows. The view is marked @NonNull, while
 * page has no such annotation.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.layout.ReaderPageView;

/**
 * 说明: 当前渲染对应的数据
 */
public class PageView {
    /**
     * 对应的页面数据
     */
    private final PageData page;
    /**
     * 对应的页面视图
     */
    @NonNull
    private final ReaderPageView view;

    public PageView(@NonNull ReaderPageView view, PageData page) {
        this.view = view;
        this.page = page;
    }

    public PageData getPage() {
        return page;
    }

    @NonNull
    public ReaderPageView getView() {
        return view;
    }
}
