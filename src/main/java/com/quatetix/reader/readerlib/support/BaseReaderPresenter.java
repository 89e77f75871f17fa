/*
 * Holds one chapter model and republishes updates: setData copies incoming data into the existing
 * model and then notifies listeners through a DataDispatcher that posts to the main thread.
 * getData returns that same instance, so holders of it see updates in place.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.model.BookChapterInfo;
import com.quatetix.reader.readerlib.receiver.DataDispatcher;
import com.quatetix.reader.readerlib.receiver.DataListener;

import reader.api.DataSource2;

/**
 * 存放章节信息的数据管理器，setData时更新数据并通知DataListener
 */
public abstract class BaseReaderPresenter<T extends BookChapterInfo> implements DataSource2<T> {

    protected T model;
    protected ReaderClient reader;
    protected final DataDispatcher<T> dispatcher = new DataDispatcher<>(true);//触发阅读器DataListener方法

    @Override
    public void registerReceiver(DataListener<T> l) {
        dispatcher.registerReceiver(l);
    }

    @Override
    public void attach(ReaderClient reader) {
        this.reader = reader;
    }

    @NonNull
    @Override
    public T getData() {
        return model;
    }

    /**
     * 如果继承方实现了destroy方法，必须调用super.destroy()
     */
    @CallSuper
    @Override
    public void destroy() {
        // Clears the listeners, so later setData calls reach no one.
        dispatcher.destroy();
        reader = null;
    }

    /**
     * 触发阅读器DataListener方法
     */
    @Override
    public void setData(@Nullable T data) {
        // Subclasses must assign model first; null data leaves the model unchanged but is still
        // dispatched to listeners.
        if (data != null) {
            model.copyFrom(data);
        }
        dispatcher.setData(data);
    }
}
