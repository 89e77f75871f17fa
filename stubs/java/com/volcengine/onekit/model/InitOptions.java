package com.volcengine.onekit.model;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): the SDK's start settings. */
public class InitOptions {
}
