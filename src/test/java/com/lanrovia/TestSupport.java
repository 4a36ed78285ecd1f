package com.lanrovia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the launcher share: the stub content server on the port that the app's
 * base_url names, and a wait that runs the main looper while other threads work.
 */
public class TestSupport {
    public static final int PORT = 8089;
    public static ContentServer server;

    /**
     * AssetFileUtils caches under /data/data/com.lanrovia, the app's data folder on a device;
     * here the host makes it, emptied for each test.
     */
    public static void resetDataFolder() {
        File cache = new File("/data/data/com.lanrovia/asset_theam");
        cache.mkdirs();
        for (File file : cache.listFiles()) {
            file.delete();
        }
    }

    public static void startServer() throws IOException {
        if (server == null) {
            server = ContentServer.start(PORT, new File("stubs/content"));
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
