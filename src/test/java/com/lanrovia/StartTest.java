/*
 * Checks the launch wiring: the package's launch intent points at SplashActivity, and the
 * application object is MyApplication. The main looper is then advanced in two steps, 2900 ms and
 * 100 ms, so the handover to HomeActivity must happen after 2.9 s and by 3 s.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenOpensHomeAfterThreeSecondsAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanrovia");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // At 2900 ms nothing has started and the splash is still alive, so the delay is longer
        // than 2.9 s.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms brings the total to 3000 ms, at which point the home screen starts and
        // the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
