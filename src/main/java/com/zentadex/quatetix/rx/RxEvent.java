package com.zentadex.quatetix.rx;

/**
 * An event on the RxBus: a code that subscribers filter on, and an optional payload.
 */
public class RxEvent {
    private final int code;
    private final Object data;

    public RxEvent(int code) {
        this(code, null);
    }

    public RxEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
