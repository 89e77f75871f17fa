package com.volcengine.onekit.component;

import java.util.List;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): lists the components a module offers (its short name a = getComponents). */
public interface ComponentRegistrar {
    List<Component> a();
}
