package startup;

import services.DeviceInitCallback;

/**
 * Stand-in for volcengine AppLog / OneKit (the Rangers AppLog SDK, not served by the registry; an analytics service that is not rebuilt): its start-up state under its short names, in the package the code imports it from: q() is
 * the device id, empty until the SDK has one (this host never gets one); b(callback) waits for it.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static String q() {
        return "";
    }

    /** The callback would run once the device id came; on this host it never does. */
    public static void b(DeviceInitCallback callback) {
    }
}
