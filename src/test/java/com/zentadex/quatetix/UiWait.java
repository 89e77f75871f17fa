package com.zentadex.quatetix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** For the screens' tests: the stand-in server, and waiting while a request goes to it and back. */
public final class UiWait {

    private UiWait() {
    }

    /** Starts the stand-in server (once a JVM) and points the app at it; a fresh signed-out start. */
    public static void signedOutWithServer() {
        if (System.getProperty("quatetix.server") == null) {
            System.setProperty("quatetix.server", StubServer.start(0));
        }
        QuateTixApplication.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
