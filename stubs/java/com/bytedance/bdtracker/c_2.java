package com.bytedance.bdtracker;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): a custom event under its short name: app id, event name, params (JSON text), and its tag j. */
public class c_2 {
    public final String appId;
    public final String eventName;
    public final boolean isBav;
    public final String params;
    public final int eventType;
    public String j;

    public c_2(String appId, String eventName, boolean isBav, String params, int eventType) {
        this.appId = appId;
        this.eventName = eventName;
        this.isBav = isBav;
        this.params = params;
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return eventName + " " + params;
    }
}
