/*
 * Registers one Analytics component with the onekit component system. It declares Context, AppInfo
 * and InitOptions as required dependencies and applies enablePrivacy. Its factory returns a new
 * DefaultAnalytics.
 */
package app.components;

import android.content.Context;

import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.model.InitOptions;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.AppInfo;

import java.util.Arrays;
import java.util.List;

import services.DefaultAnalytics;

public class AnalyticsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component> a() {
        final Component<Analytics> analytics = Component.builder(Analytics.class)
                .addDependency(Dependency.required(Context.class))
                .addDependency(Dependency.required(AppInfo.class))
                .addDependency(Dependency.required(InitOptions.class))
                .enablePrivacy()
                .factory(new ComponentFactory<Analytics>() {
                    @Override
                    public Analytics a(ComponentContainer container) {
                        // The container is not read, so the declared dependencies are not passed
                        // in here; each factory call builds a fresh instance.
                        return new DefaultAnalytics();
                    }
                })
                .build();
        return Arrays.asList(analytics);
    }
}
