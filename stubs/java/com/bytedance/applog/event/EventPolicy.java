package com.bytedance.applog.event;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): how an event is handled. */
public interface EventPolicy {
}
