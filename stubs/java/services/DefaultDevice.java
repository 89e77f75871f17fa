package services;

import com.volcengine.onekit.service.Device;

/** Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): its default Device service, in the package the code imports it from. */
public class DefaultDevice implements Device {
}
