/*
 * Buffers lines in a FIFO queue, each stamped with an expiry deadline. fetchLines subscribes to
 * the source list, enqueues every line, and records failed fetches for an optional cooldown.
 * pollLine and peekLine skip expired entries at the head and pass each discarded line to the
 * listener. onRecycle detaches the source and recycles the buffered values, so later fetches
 * return false.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.utils.ObjectRecycler;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.ui.util.Logger2;

public class ExpiringLineProvider<T extends AdLine> implements LineProvider<T> {
    /**
     * Lifetime in milliseconds given to each fetched line. A value of zero or less means the lines
     * never expire.
     */
    public long expireMillis;
    /**
     * elapsedRealtime of the last fetch that returned no lines, or 0 after a fetch that added
     * some.
     */
    public long lastFailedAt = 0;
    public final LinkedBlockingQueue<ExpiringItem<T>> bufferedEntries = new LinkedBlockingQueue<>();
    private final HashMap<String, Object> attributes = new HashMap<>(4);
    /**
     * Receives each expired line discarded by poll or peek. removeExpired does not call it.
     */
    private Consumer<T> lineListener;
    private long cooldownMillis = 0;
    private Single<List<T>> source;

    public ExpiringLineProvider(long expireMillis, Single<List<T>> source) {
        this.expireMillis = expireMillis;
        this.source = source;
    }

    private void notifyListener(T line) {
        // notify listener
        final Consumer<T> listener = this.lineListener;
        // Exceptions from the listener are printed and swallowed so that polling continues.
        if (listener != null && line != null) {
            try {
                listener.accept(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Boolean enqueueLines(List<T> lines) throws Exception {
        for (T line : lines) {
            // The same deadline is given to the line, so AdLine.isExpired and the buffer agree.
            final ExpiringItem<T> item = new ExpiringItem<>(expireMillis, line);
            bufferedEntries.add(item);
            // 把过期时间告知给广告
            line.setExpiredTime(item.getExpireAt());
        }
        // An empty list counts as a failed fetch.
        return !lines.isEmpty();
    }

    private void onFetchDone(Boolean result) throws Exception {
        // Example: a fetch that returns nothing at clock 10000 sets lastFailedAt to 10000. A later
        // fetch that returns lines resets it to 0.
        lastFailedAt = (!result ? SystemClock.elapsedRealtime() : 0);
        Logger2.info("补充数据请求结束,providerName = %s，hasResult = %s", getProviderName(), result);
    }

    private void onFetchError(Throwable e) throws Exception {
        Logger2.error("补充数据请求失败：providerName = %s, error = %s", getProviderName(), Log.getStackTraceString(e));
    }

    private static Boolean fallbackFalse(Throwable throwable) throws Exception {
        return false;
    }

    /**
     * Recursively discards expired heads until it finds a live line or the queue is empty. The
     * recursion is one level deeper for each consecutive expired entry.
     */
    private T pollValidLine() {
        final ExpiringItem<T> item = bufferedEntries.poll();
        if (item == null) return null;

        if (!item.isExpired()) {
            return item.getValue();
        } else {
            // notify listener
            notifyListener(item.getValue());
            return pollValidLine();
        }
    }

    private T peekValidLine() {

        final ExpiringItem<T> item = bufferedEntries.peek();
        if (item == null) return null;

        if (!item.isExpired()) {
            return item.getValue();
        } else {
            // Polls again because another thread may have taken the head in the meantime. The
            // polled item is checked again, and a live item is put back at the tail.
            final ExpiringItem<T> polled = bufferedEntries.poll();
            if (polled != null) {
                if (polled.isExpired()) {
                    // notify listener
                    notifyListener(polled.getValue());
                } else {
                    bufferedEntries.offer(polled);
                }
            }
            return peekValidLine();
        }
    }

    public Object getAttribute(String name, Object defaultVal) {
        final Object at = attributes.get(name);
        // A stored null value also falls back to defaultVal.
        return at != null ? at : defaultVal;
    }

    @Override
    public int count() {
        // Includes expired entries that have not been discarded yet.
        return bufferedEntries.size();
    }

    @Override
    public synchronized Single<Boolean> fetchLines() {
        final Single<List<T>> srcRef = source;
        if (srcRef == null) return Single.just(false);

        // Example: with a cooldown of 60000, a failure at 100000 and the clock at 130000, the
        // elapsed 30000 is under the cooldown. The request is skipped and 30000 ms is logged as
        // remaining. A cooldown of 0 never skips.
        if (cooldownMillis > 0 && lastFailedAt > 0
                && SystemClock.elapsedRealtime() - lastFailedAt < cooldownMillis) {
            Logger2.info("忽略补充新的数据的请求,providerName = %s,剩余时间 %s ms", getProviderName(), cooldownMillis - (SystemClock.elapsedRealtime() - lastFailedAt));
            return Single.just(false);
        } else {
            // onFetchDone comes before onErrorReturn in the chain, so a source error is logged and
            // yields false but does not update lastFailedAt.
            return srcRef
                    .map(this::enqueueLines)
                    .doOnSuccess(this::onFetchDone)
                    .doOnError(this::onFetchError)
                    .onErrorReturn(ExpiringLineProvider::fallbackFalse);
        }
    }

    @Override
    public boolean isEmpty() {
        // Counts expired entries too, so this can be false while pollLine still returns null.
        return bufferedEntries.isEmpty();
    }

    @Nullable
    @Override
    public T pollLine() {
        return pollValidLine();
    }

    @Nullable
    @Override
    public T peekLine() {
        return peekValidLine();
    }

    public String getProviderName() {
        return getAttribute(KEY_PROVIDER_NAME, "").toString();
    }

    public String getProviderType() {
        return getAttribute(KEY_PROVIDER_TYPE, "").toString();
    }


    @Override
    public void onRecycle() {
        // 置空，禁止补充 & 清理已有
        source = null;
        final Iterator<ExpiringItem<T>> itr = bufferedEntries.iterator();
        while (itr.hasNext()) {
            final ExpiringItem<T> next = itr.next();
            if (next != null) {
                ObjectRecycler.recycle(next.getValue());
            }
            itr.remove();
        }
    }

    /**
     * Drops expired entries without notifying the listener and without recycling their values.
     */
    public void removeExpired() {
        if (!bufferedEntries.isEmpty()) {
            final Iterator<ExpiringItem<T>> itr = bufferedEntries.iterator();
            while (itr.hasNext()) {
                if (itr.next().isExpired()) {
                    itr.remove();
                }
            }
        }
    }

    public void setLineListener(Consumer<T> listener) {
        this.lineListener = listener;
    }

    public void setProviderName(String name) {
        attributes.put(LineProvider.KEY_PROVIDER_NAME, name);
    }
    
    public void setProviderType(String type) {
        attributes.put(LineProvider.KEY_PROVIDER_TYPE, type);
    }

    /**
     * The default of 0 turns the cooldown off.
     */
    public void setCooldownMillis(long millis) {
        this.cooldownMillis = millis;
    }
}
