/*
 * Registers one Device component that requires Analytics and applies enablePrivacy. Its factory
 * builds a DefaultDevice only when AppInitializer.q() returns a non-empty string. Otherwise it
 * wraps this factory and the container in a DeviceInitCallback, gives that to AppInitializer.b,
 * and returns null.
 */
package app.components;

import android.text.TextUtils;

import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.Arrays;
import java.util.List;

import services.DeviceInitCallback;
import services.DefaultDevice;
import startup.AppInitializer;

public class DeviceRegistrar implements ComponentRegistrar {

    @Override
    public List<Component> a() {
        final Component<Device> device = Component.builder(Device.class)
                .addDependency(Dependency.required(Analytics.class))
                .enablePrivacy()
                .factory(new ComponentFactory<Device>() {
                    @Override
                    public Device a(final ComponentContainer container) {
                        if (!TextUtils.isEmpty(AppInitializer.q())) {
                            return new DefaultDevice();
                        } else {
                            // 尚未就绪时注册回调，稍后再创建
                            AppInitializer.b(new DeviceInitCallback(this, container));
                            // Callers of the factory get null on every call made while the string
                            // is still empty, so they must handle a missing Device.
                            return null;
                        }
                    }
                })
                .build();

        return Arrays.asList(device);
    }
}
