/*
 * Callback receiving each value a DataDispatcher forwards to it.
 */
package com.quatetix.reader.readerlib.receiver;

import androidx.annotation.NonNull;

/**
 * 数据变化的监听器
 */
public interface DataListener<T> {
    void accept(@NonNull T data);
}
