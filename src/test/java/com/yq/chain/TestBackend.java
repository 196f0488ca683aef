package com.yq.chain;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in on loopback, started once for the test JVM; the app's base URLs point at it. Every test runs
 * in one Robolectric sandbox, so BuildConfig reads these properties once.
 */
public final class TestBackend {
    private static BackendStandIn backend;

    private TestBackend() {
    }

    public static synchronized BackendStandIn get() {
        if (backend == null) {
            try {
                backend = BackendStandIn.start("127.0.0.1", 0, new File("stubs/data"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yq.base.url", backend.baseUrl());
            System.setProperty("yq.report.url", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive there), for at most 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
