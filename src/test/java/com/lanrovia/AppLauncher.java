/*
 * Drives a whole cold start as one Robolectric test method and leaves a console text dump and a
 * PNG for a person to inspect. It asserts nothing, so it passes unless a step throws.
 */
package com.lanrovia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would, under Robolectric: the stub content server, MyApplication, the
 * manifest's launcher activity, its 3 s delay, then the activity it starts, with the storage
 * permission granted as a user grants it. Prints what that screen shows and draws it to
 * target/screen.png. Not part of the test run: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // The data folder is reset and the server started before anything is built, so the screens
        // read TestSupport's known stub content rather than files left from an earlier run.
        TestSupport.resetDataFolder();
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is looked up from the manifest, not named here, so the run follows
        // whatever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advancing the main looper's clock by 3 seconds fires the launcher's delayed start
        // without real waiting; getNextStartedActivity then hands back the Intent it sent.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The grant comes before the second activity is built, so its onCreate already finds
        // storage access given.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // For 5 seconds of real time the main looper is drained every 50 ms, so replies arriving
        // from network threads get posted and handled before the screen is read.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // The decor view is measured and laid out at exactly 540 by 960, matching the bitmap, so
        // the picture has a fixed phone-like size.
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to " + png.getAbsolutePath());
        TestSupport.stopServer();
    }

    /**
     * Depth-first walk that prints each non-empty TextView text, buttons included since Button is
     * a TextView; isShown is false when a view or any ancestor is hidden, so hidden subtrees are
     * skipped whole.
     */
    public static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
