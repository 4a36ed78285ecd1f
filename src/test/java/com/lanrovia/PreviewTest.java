/*
 * Exercises the video preview screen under Robolectric. Each test writes a made video file under
 * external storage, then opens VideoPreviewActivity with that file's path and a serialized
 * template. openPreview stores the file in the made field, which later assertions compare against.
 * share clicks a button and unwraps the chooser intent, returning null when nothing was started so
 * a test can assert that a missing app blocks sharing. install registers a package with the
 * package manager shadow, after which the same button is expected to produce a share aimed at that
 * package.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.gson.Gson;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.Activity.VideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Set by openPreview, so tests read it only after calling openPreview.
     */
    public File made;

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    public VideoPreviewActivity openPreview() throws IOException {
        // The file sits under My Video/Created, which the share assertions expect to appear as the
        // provider path created/made.mp4.
        made = HomeTest.writeFile(new File(Environment.getExternalStorageDirectory(), "My Video/Created/made.mp4"), 1000L);
        // The template extra is the Gson JSON of a TemplateTest template, under the "video_object"
        // key the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("filePath", made.getAbsolutePath())
                .putExtra("video_object", new Gson().toJson(TemplateTest.template("1_Love", "love_1")));
        // setup() takes the activity through create, start and resume, so its player and views
        // exist before the test inspects them.
        return Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only the package name is filled in, and that is enough for the shadow package manager to
        // list the package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps a share button and returns the share that the chooser offers, or null. */
    public static Intent share(VideoPreviewActivity preview, int button) {
        preview.findViewById(button).performClick();
        // getNextStartedActivity consumes the recorded intent, so each call to share sees only
        // what this click started.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Null means the click started nothing, which is the expected result when the target
        // package is absent.
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // The stream is a content URI through the app's provider rather than the file path, and
        // the read grant checked next lets the receiving app open it.
        assertEquals(Uri.parse("content://com.lanrovia.provider/created/made.mp4"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return share;
    }

    @Test
    public void previewPlaysTheMadeFileAndHidesItsProgressOnceReady() throws IOException {
        VideoPreviewActivity preview = openPreview();
        // The player's media source uses the raw absolute path parsed as a URI, not the provider
        // URI used for sharing.
        assertEquals(Uri.parse(made.getAbsolutePath()), ((ExtractorMediaSource) preview.exoPlayer.mediaSource).uri);
        assertEquals(View.INVISIBLE, preview.progressBar.getVisibility());
        assertEquals(2, preview.exoPlayer.repeatMode);
    }

    @Test
    public void eachAppShareGoesToThatAppOnlyWhenInstalled() throws IOException {
        VideoPreviewActivity preview = openPreview();
        // Each row holds the button id as a string, the package the share must target, and the
        // toast expected while that package is missing; the id is parsed back with
        // Integer.parseInt.
        String[][] targets = {
                {String.valueOf(R.id.iv_fb), "com.facebook.katana", "Please Install Facebook"},
                {String.valueOf(R.id.iv_wa), "com.whatsapp", "Please Install WhatsApp"},
                {String.valueOf(R.id.iv_insta), "com.instagram.android", "Please Install Instagram"}};
        for (String[] target : targets) {
            int button = Integer.parseInt(target[0]);
            // Before install, the click starts nothing and shows the row's install toast.
            assertNull(share(preview, button));
            assertEquals(target[2], ShadowToast.getTextOfLatestToast());

            install(target[1]);
            // After install, the same click starts a chooser whose inner share names that package.
            assertEquals(target[1], share(preview, button).getPackage());
        }
    }

    @Test
    public void shareOffersTheVideoToAnyAppAndHomeReturnsToTheDrawerHome() throws IOException {
        VideoPreviewActivity preview = openPreview();
        // The generic share button leaves the package unset, so the chooser may offer any app.
        assertNull(share(preview, R.id.iv_share).getPackage());

        preview.findViewById(R.id.ib_back_home).performClick();
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is expected, so returning to MainActivity clears whatever sits
        // above it on the task, and the preview finishes itself.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backLeavesThePreview() throws IOException {
        VideoPreviewActivity preview = openPreview();
        preview.findViewById(R.id.ib_back).performClick();
        assertTrue(preview.isFinishing());
    }
}
