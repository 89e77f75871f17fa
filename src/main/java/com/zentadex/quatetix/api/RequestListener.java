package com.zentadex.quatetix.api;

import com.alibaba.fastjson.JSON;

/**
 * What a screen hands RequestManager: the reply is read into the given class (the whole reply,
 * header and body, as the *Info classes hold it; org.json or fastjson JSONObject for the raw tree;
 * without a class the body as text) and handed over with the reply's code, 1 meaning success.
 */
public abstract class RequestListener<T> {
    public static final int CODE_OK = 1;
    /** The code a failed connection or an unreadable reply gets. */
    public static final int CODE_NETWORK = -1;

    private final Class<T> type;

    public RequestListener() {
        this(null);
    }

    public RequestListener(Class<T> type) {
        this.type = type;
    }

    /** On the main thread, once the reply is read. */
    public void onParsedInTime(int code, String handledMsg, T result) {
    }

    /** On the main thread, after onParsedInTime, whatever the outcome. */
    public void onPostExecute() {
    }

    @SuppressWarnings("unchecked")
    T parse(String reply, String body) throws Exception {
        if (type == null || type == String.class) {
            return (T) body;
        }
        if (type == org.json.JSONObject.class) {
            return (T) new org.json.JSONObject(reply);
        }
        if (type == com.alibaba.fastjson.JSONObject.class) {
            return (T) JSON.parseObject(reply);
        }
        return JSON.parseObject(reply, type);
    }
}
