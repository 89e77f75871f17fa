package com.volcengine.onekit.service;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): the Analytics service. */
public interface Analytics {
}
