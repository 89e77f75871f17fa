/*
 * Base for CatalogProvider implementations that keeps the ReaderClient in a public field; attach
 * is final, so subclasses can't hook it, while destroy may be overridden.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.ReaderClient;

import reader.api.CatalogProvider;

/**
 * 用于实现{@link CatalogProvider}的基类
 */
public abstract class ReaderHolderBase implements CatalogProvider {
    public ReaderClient reader;

    @Override
    public final void attach(ReaderClient reader) {
        this.reader = reader;
    }

    @Override
    public void destroy() {
        this.reader = null;
    }
}
