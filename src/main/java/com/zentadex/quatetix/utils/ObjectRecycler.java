package com.zentadex.quatetix.utils;

import com.zentadex.quatetix.ui.activity.reader.reader.ad.Recyclable;

import java.util.Collection;

/**
 * Hands objects that hold resources (ad lines, line providers) back: a {@link Recyclable} frees
 * what it holds; anything else is left to the garbage collector.
 */
public final class ObjectRecycler {
    private ObjectRecycler() {
    }

    public static void recycle(Object object) {
        if (object instanceof Recyclable) {
            ((Recyclable) object).onRecycle();
        }
    }

    public static void recycleAll(Collection<?> objects) {
        for (Object object : objects) {
            recycle(object);
        }
    }
}
