/*
 * Groups several expiring providers behind one LineProvider. count and isEmpty combine the
 * children's answers, and poll and peek return the first line in list order. fetchLines fills
 * children one at a time until one of them gets lines. Attributes belong to the composite itself
 * and are not read from the children. onRecycle recycles every child and empties the list.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.utils.ObjectRecycler;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A 组合 LineProvider 会在请求填充时，按照
 * 1. 优先级顺序
 * 2. 逐一尝试从多个 provider 中获取消息
 * 3. 获取到了可用消息 则立即返回。 
 * 4. 在消费消息的时候，也自动是按照优先级顺序消费
 */
public class CompositeLineProvider<T extends AdLine> implements LineProvider<T> {

    /**
     * List order is priority order for poll, peek and fetch.
     */
    public final List<ExpiringLineProvider<T>> providers;

    private final HashMap<String, Object> attributes = new HashMap<>(4);


    public CompositeLineProvider(@NonNull List<ExpiringLineProvider<T>> providers) {
        // The list is copied, so changes to the caller's list afterwards do not reach this
        // provider.
        this.providers = Collections.synchronizedList(new ArrayList<>(providers));
    }

    @Override
    public Object getAttribute(String name, Object defaultVal) {
        // containsKey means a key stored with a null value returns null, not defaultVal.
        return attributes.containsKey(name) ? attributes.get(name) : defaultVal;
    }

    @Override
    public int count() {
        int sum = 0;
        for (ExpiringLineProvider<T> p : providers) {
            sum += p.count();
        }
        return sum;
    }

    @Override
    public Single<Boolean> fetchLines() {
        if (!providers.isEmpty()) {
            // Deferred so that the blocking loop runs only when subscribed, on the io scheduler.
            // Example: if A's fetch yields false and B's yields true, C is never fetched and the
            // result is true.
            return Single.defer(() -> {
                // Iterates over a copy, so the list can be changed or cleared while the blocking
                // fetches are running.
                for (ExpiringLineProvider<T> p : new ArrayList<>(providers)) {
                    if (p.fetchLines().blockingGet()) {
                        return Single.just(true);
                    }
                }

                return Single.just(false);
            }).subscribeOn(Schedulers.io());
        } else {
            // With no children the result is false immediately, and nothing is subscribed.
            return Single.just(false);
        }
    }

    @Nullable
    @Override
    public T pollLine() {

        for (ExpiringLineProvider<T> p : providers) {
            final T line = p.pollLine();
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public T peekLine() {
        for (ExpiringLineProvider<T> p : providers) {
            final T line = p.peekLine();
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        for (ExpiringLineProvider<T> p : providers) {
            if (!p.isEmpty()) return false;
        }
        return true;
    }

    public void putAttribute(String k, String v) {
        attributes.put(k, v);
    }

    public void setProviderType(String type) {
        attributes.put(LineProvider.KEY_PROVIDER_TYPE, type);
    }


    @Override
    public void onRecycle() {
        // Holds the list's lock so that recycling and clearing happen as one step for other
        // synchronized users.
        synchronized (providers) {
            ObjectRecycler.recycleAll(providers);
            providers.clear();
        }
    }
}
