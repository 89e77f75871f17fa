package com.zentadex.quatetix.api;

/** A RequestListener that reads the reply into a JSON class or a bean (see RequestListener). */
public abstract class JsonCallback<T> extends RequestListener<T> {

    public JsonCallback(Class<T> type) {
        super(type);
    }
}
