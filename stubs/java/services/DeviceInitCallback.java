package services;

import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.service.Device;

/**
 * Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): makes the Device service with its factory once the device id is known (handed to
 * AppInitializer until then), in the package the code imports it from.
 */
public class DeviceInitCallback {
    final ComponentFactory<Device> factory;
    final ComponentContainer container;

    public DeviceInitCallback(ComponentFactory<Device> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }
}
