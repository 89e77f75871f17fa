/*
 * A buffered source of lines. fetchLines refills the buffer asynchronously and reports whether
 * anything was added, and pollLine removes the head. It also carries named attributes and a
 * recycle hook.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import androidx.annotation.Nullable;

import io.reactivex.Single;

public interface LineProvider<T> extends Recyclable, AttributeHolder {

    /**
     * Attribute keys that providers use to store their name and type.
     */
    public static final String KEY_PROVIDER_NAME = "key_provider_name";
    public static final String KEY_PROVIDER_TYPE = "key_provider_type";

    int count();

    Single<Boolean> fetchLines();

    @Nullable
    T pollLine();

    /**
     * 取出第一个但不移除
     */
    @Nullable
    T peekLine();

    boolean isEmpty();
}
