package com.volcengine.onekit.component;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): what a component's factory is built with. */
public interface ComponentContainer {
}
