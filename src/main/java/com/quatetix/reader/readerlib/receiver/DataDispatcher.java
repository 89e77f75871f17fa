/*
 * Fans each value passed to setData out to every registered DataListener, after an optional
 * DataFilter check. Delivery is chosen once at construction: either synchronous on the caller's
 * thread, or posted through a Handler. The no-argument form posts to the main looper. Listeners
 * live in a Vector until destroy clears it.
 */
package com.quatetix.reader.readerlib.receiver;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.ReaderClient;

import reader.api.DataProvider;

import java.util.Vector;

/**
 * 用于分派Data变化给订阅者
 */
public class DataDispatcher<DATA> implements DataProvider<DATA> {
    private final Vector<DataListener<DATA>> listeners = new Vector<>();
    private final Handler handler;
    private final DataFilter<DATA> filter;

    public DataDispatcher() {
        this(true);
    }

    @Override
    public void registerReceiver(DataListener<DATA> l) {
        if (l == null) return;
        // Duplicates by equals are ignored, so one listener is notified at most once per value.
        if (listeners.contains(l)) return;
        listeners.add(l);
    }

    @Override
    public void attach(ReaderClient reader) {

    }

    @Override
    public void destroy() {
        listeners.clear();
    }

    @Override
    public void setData(@Nullable DATA data) {
        if (filter == null || filter.test(data)) {
            // Iterates a snapshot array, so a listener registered during dispatch waits for the
            // next value.
            final DataListener<DATA>[] array = (DataListener<DATA>[]) listeners.toArray(new DataListener[0]);
            if (array.length == 0) return;
            final Handler handler = this.handler;
            for (final DataListener<DATA> l : array) {
                // With no handler, listeners run inline in registration order; otherwise each gets
                // its own posted Runnable.
                if (handler == null) {
                    l.accept(data);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.accept(data);
                        }
                    });
                }
            }
        }
    }

    public DataDispatcher(boolean useMainThread) {
        this(useMainThread ? new Handler(Looper.getMainLooper()) : null, null);
    }

    public DataDispatcher(DataFilter<DATA> filter) {
        this(null, filter);
    }

    public DataDispatcher(Handler handler, DataFilter<DATA> filter) {
        this.handler = handler;
        this.filter = filter;
    }
}
