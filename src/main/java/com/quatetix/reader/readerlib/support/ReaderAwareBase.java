/*
 * Base for PageLayouter implementations that only keeps the attached ReaderClient and clears it on
 * destroy; subclasses read reader and supply the layout methods.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.ReaderClient;

import reader.api.PageLayouter;

/**
 * 便于实现 PageLayouter 的基类
 */
public abstract class ReaderAwareBase implements PageLayouter {
    protected ReaderClient reader;

    @Override
    public void attach(ReaderClient reader) {
        this.reader = reader;
    }

    @Override
    public void destroy() {
        reader = null;
    }
}
