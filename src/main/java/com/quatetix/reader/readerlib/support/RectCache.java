/*
 * Holds the drawable area as a single Rect that one side fills through setData or setRect and
 * another reads through getBounds. getBounds blocks by polling until the area is non-empty or a
 * timeout passes. Incoming rects go through a DataDispatcher whose filter stores a rect only when
 * it is non-null and its height differs from the cached one. Listeners are registered on that
 * dispatcher, and destroy releases it along with the client reference.
 */
package com.quatetix.reader.readerlib.support;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import reader.api.BoundsProvider;
import reader.api.ReaderComponent;
import app.ui.util.Logger2;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.receiver.DataDispatcher;
import com.quatetix.reader.readerlib.receiver.DataFilter;
import com.quatetix.reader.readerlib.receiver.DataListener;

import java.util.concurrent.atomic.AtomicLong;

public class RectCache implements ReaderComponent, BoundsProvider {
    /**
     * Starts empty, with all sides zero, which is the state getBounds waits on; it is updated in
     * place, so the reference getBounds returns is always this same object.
     */
    private final Rect rect = new Rect();
    /**
     * Grows on each loop pass in getBounds and is reset at the start of each call, so every call
     * gets the full timeout budget.
     */
    private final AtomicLong waitedMillis = new AtomicLong();
    private final long intervalMillis;
    private final int timeoutMillis;
    private final DataDispatcher<Rect> rectReceiver;
    protected ReaderClient readerContext;

    public RectCache() {
        // Defaults: poll every 5 ms for at most 60,000 ms, so up to 12,000 sleeps before giving
        // up.
        this(5, 60 * 1000);
    }

    public RectCache(long intervalMillis, int timeoutMillis) {
        this.intervalMillis = intervalMillis;
        this.timeoutMillis = timeoutMillis;
        rectReceiver = new DataDispatcher<Rect>(new DataFilter<Rect>() {
            @Override
            public boolean test(Rect datum) {
                // Only height is compared, so a rect with the same height but another width or
                // position is rejected and the old one is kept. Example: the cached height is 0
                // and an incoming 0,0,1080,1920 has height 1920, so it is stored and the filter
                // returns true.
                boolean test = (null != datum && (datum.height() != rect.height()));
                if (test) {
                    setRect(datum);
                }
                return test;
            }
        });
    }

    @Override
    public void registerReceiver(DataListener<Rect> listener) {
        rectReceiver.registerReceiver(listener);
    }

    @Override
    public void attach(ReaderClient context) {
        readerContext = context;
    }

    @Override
    public synchronized Rect getBounds() {
        waitedMillis.set(0);
        while (rect.isEmpty() && waitedMillis.get() < timeoutMillis) {
            try {
                Thread.sleep(this.intervalMillis);
                waitedMillis.addAndGet(this.intervalMillis);
                Logger2.d("rect 等待时间：%s ms", waitedMillis.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (rect.isEmpty()) {
            Logger2.d("无法绘制界面，可绘制区域为零");
        }

        return rect;
    }

    @Override
    public void destroy() {
        readerContext = null;
        rectReceiver.destroy();
    }

    @Override
    public void setData(@Nullable Rect rect) {
        rectReceiver.setData(rect);
    }

    public void setRect(Rect rect) {
        this.rect.set(rect);
    }
}
