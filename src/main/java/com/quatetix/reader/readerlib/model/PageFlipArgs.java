/*
 * Bundles what a page flip carries: the ReaderClient, the pages involved, the kind of frame change
 * and an index. All four fields are final and are set only by the constructor.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.ReaderConst;

/**
 * 说明: 翻页参数封装信息
 */
public class PageFlipArgs {

    @NonNull
    private final ReaderClient context;
    @NonNull
    private final PageData[] pages;
    @NonNull
    private final ReaderConst.FrameChangeType changeType;
    private final int index;

    public PageFlipArgs(@NonNull ReaderClient context, @NonNull PageData[] pages, ReaderConst.FrameChangeType changeType, int index) {
        this.context = context;
        this.pages = pages;
        this.changeType = changeType;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @NonNull
    public ReaderConst.FrameChangeType getChangeType() {
        return changeType;
    }

    @NonNull
    public PageData[] getPages() {
        // Returns the constructor's own array, so writing to its slots changes what every reader
        // of these args sees.
        return pages;
    }

    @NonNull
    public ReaderClient getContext() {
        return context;
    }
}
