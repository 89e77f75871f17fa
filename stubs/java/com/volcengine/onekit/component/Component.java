package com.volcengine.onekit.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): a service type, what it needs, and the factory that makes it. */
public final class Component<T> {
    final Class<T> type;
    final List<Dependency> dependencies;
    final boolean privacy;
    final ComponentFactory<T> factory;

    private Component(Builder<T> builder) {
        this.type = builder.type;
        this.dependencies = Collections.unmodifiableList(builder.dependencies);
        this.privacy = builder.privacy;
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private boolean privacy;
        private ComponentFactory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> addDependency(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        /** Made only once the user has accepted the privacy terms. */
        public Builder<T> enablePrivacy() {
            privacy = true;
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("a component needs a factory");
            }
            return new Component<>(this);
        }
    }
}
