package com.lanrovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.resources.dimen.core.utils.ApiClientUtils;
import app.shell.ShellRunner;
import contentserver.ContentServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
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

    /**
     * The app keeps its state in statics, which outlive one test in Robolectric's JVM: each test
     * starts from a fresh app's state and an empty cache.
     */
    public static void resetApp() {
        resetDataFolder();
        MyApplication.adsReady = false;
        MyApplication.rewardEarned = false;
        MyApplication.categoryFetched.clear();
        MyApplication.categoryVideos.clear();
        MyApplication.categoryPages.clear();
        ShellRunner.instance = null;
        try {
            // FileProvider keeps the folders of the first app it served, a folder of an earlier test
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void startServer() throws IOException {
        if (server == null) {
            server = ContentServer.start(PORT, new File("stubs/content"));
        }
    }

    /** From here each video page request answers 500, as a failing server does, until stopServer. */
    public static void failVideoRequests() {
        server.server.removeContext("/api/videos");
        server.server.createContext("/api/videos", exchange -> ContentServer.send(exchange, 500, new byte[0]));
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs a second of frames, drawing the window each time: Robolectric draws nothing by
     * itself, and animations that advance as they draw (a drawer's slide) need it.
     */
    public static void drawFrames(Activity activity) {
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    /** MyApplication unpacks ffmpeg on a worker thread at start. */
    public static void waitForFfmpeg() {
        File ffmpeg = ApiClientUtils.getFfmpegFile(RuntimeEnvironment.getApplication());
        waitFor("ffmpeg unpacked", () -> ffmpeg.canExecute() && ffmpeg.length() > 0);
    }

    /** Runs a program of this machine and returns what it printed. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new AssertionError(String.join(" ", command) + " failed: " + output);
        }
        return output;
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
