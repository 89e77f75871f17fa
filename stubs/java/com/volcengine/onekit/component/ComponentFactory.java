package com.volcengine.onekit.component;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): makes a component's service (its short name a = create). */
public interface ComponentFactory<T> {
    T a(ComponentContainer container);
}
