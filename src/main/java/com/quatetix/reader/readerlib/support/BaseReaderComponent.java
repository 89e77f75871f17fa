/*
 * No-op PageDataConsumer base: attach keeps the ReaderClient and then calls onReaderSet, so
 * subclasses can hook setup there with reader already assigned; destroy nulls the reference, and
 * overrides must call super.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.PageFlipArgs;

import reader.api.PageDataConsumer;

/**
 * PageDataConsumer 的空实现基类
 */
public class BaseReaderComponent implements PageDataConsumer {
    protected ReaderClient reader;

    @Override
    public void attach(ReaderClient reader) {
        this.reader = reader;
        onReaderSet();
    }

    protected void onReaderSet() {

    }

    @NonNull
    @Override
    public void onPageData(PageFlipArgs args) {

    }

    @CallSuper
    @Override
    public void destroy() {
        this.reader = null;
    }
}
