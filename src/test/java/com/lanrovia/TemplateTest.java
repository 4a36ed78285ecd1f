/*
 * Tests the template screen against a local HTTP server on port 8089, started in setUp, that
 * serves files under /files/categories. template builds a video record with its bare zip name and
 * full URLs, and openTemplate passes it to PlayVideoActivity as JSON. The tests cover preview
 * playback, downloading and unzipping into the app's files directory before the maker opens,
 * reusing a folder that is already unpacked, restarting and failed downloads, an unreachable
 * server, and saving the preview video for sharing. waitForStarted polls because downloads finish
 * off the test thread.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.downloader.PRDownloader;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.Activity.VideoMakingActivity;
import com.lanrovia.model.ModelVideoList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    @Before
    public void setUp() throws IOException {
        TestSupport.resetApp();
        TestSupport.startServer();
    }

    /** A template as the lists hand it on: the bare zip name and full URLs. */
    public static ModelVideoList template(String category, String name) {
        // All URLs share this base, so birthday_1 gives .../2_Birthday/birthday_1.zip, .mp4 and
        // .png.
        String base = "http://localhost:8089/files/categories/" + category + "/";
        ModelVideoList video = SearchTest.video(name);
        // zip holds only the file name while zipUrl is the full URL, and the maker later receives
        // the record with zip unchanged.
        video.zip = name + ".zip";
        video.zipUrl = base + name + ".zip";
        video.videoUrl = base + name + ".mp4";
        video.thumbUrl = base + name + ".png";
        return video;
    }

    public static PlayVideoActivity openTemplate(ModelVideoList video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("video_object", new Gson().toJson(video));
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    public static Intent waitForStarted(PlayVideoActivity screen, String what) {
        // A one-element array lets the lambda keep the intent it polled; this is needed because
        // getNextStartedActivity consumes it and captured locals must be effectively final.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(what, () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void templateShowsItsTitleAndPlaysItsPreview() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_1"));
        assertEquals("birthday_1", screen.titleText.getText().toString());
        assertEquals(Uri.parse("http://localhost:8089/files/categories/2_Birthday/birthday_1.mp4"),
                ((com.google.android.exoplayer2.source.ExtractorMediaSource) screen.exoPlayer.mediaSource).uri);
        assertTrue(screen.exoPlayer.playWhenReady);
        // The player view shows the same player instance that plays the preview.
        assertEquals(screen.exoPlayer, ((PlayerView) screen.findViewById(R.id.playerView)).player);
    }

    @Test
    public void useTemplateDownloadsUnzipsAndOpensTheMakerOnItsFolder() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_1"));
        screen.useTemplateButton.performClick();
        // While the download runs, the dialog is showing and the download button is disabled.
        assertTrue(screen.downloadDialog.isShowing());
        assertFalse(screen.downloadButton.isEnabled());

        Intent maker = waitForStarted(screen, "the maker");
        // Templates unpack into templates/<name> under the app's files directory, and the zip is
        // removed once unpacked.
        File folder = new File(screen.getFilesDir(), "templates/birthday_1");
        assertEquals(VideoMakingActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), maker.getStringExtra("folderPath"));
        assertEquals("birthday_1.zip", new Gson().fromJson(maker.getStringExtra("video_object"), ModelVideoList.class).getZip());
        // Each of these entries must exist with non-zero length.
        for (String name : new String[]{"template.json", "1.png", "2.png", "sound.m4a"}) {
            assertTrue(name, new File(folder, name).length() > 0);
        }
        assertFalse(new File(screen.getFilesDir(), "templates/birthday_1.zip").exists());
        // At the end, progress reads 100, the dialog is closed, the downloading flag is cleared
        // and the button is enabled again.
        assertEquals(100, screen.downloadProgressView.getProgress());
        assertFalse(screen.downloadDialog.isShowing());
        assertFalse(screen.isDownloading);
        assertTrue(screen.downloadButton.isEnabled());
    }

    @Test
    public void anUnzippedTemplateOpensTheMakerWithoutDownloading() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_2"));
        // A folder that already exists counts as unpacked, so the maker starts at once and no
        // download request is recorded.
        new File(screen.getFilesDir(), "templates/birthday_2").mkdirs();
        screen.useTemplateButton.performClick();

        Intent maker = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoMakingActivity.class.getName(), maker.getComponent().getClassName());
        assertFalse(screen.downloadDialog.isShowing());
        assertTrue(PRDownloader.REQUESTS.isEmpty());
    }

    @Test
    public void restartCancelsTheRunningDownloadAndStartsAgain() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_3"));
        screen.useTemplateButton.performClick();
        int first = screen.downloadId;
        screen.downloadDialog.findViewById(R.id.btnRestart).performClick();

        // Restart drops the old id from REQUESTS, starts a request with a new id and resets the
        // status text and progress to zero, and the new download still ends in the maker.
        assertNotEquals(first, screen.downloadId);
        assertFalse(PRDownloader.REQUESTS.containsKey(first));
        assertEquals("Downloading... ", screen.downloadStatusText.getText().toString());
        assertEquals(0, screen.downloadProgressView.getProgress());
        Intent maker = waitForStarted(screen, "the maker");
        assertTrue(maker.getStringExtra("folderPath").endsWith("templates/birthday_3"));
    }

    @Test
    public void aFailedDownloadShowsTheErrorOnceAndFreesTheButtons() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "missing"));
        screen.useTemplateButton.performClick();

        // A 404 shows its reason as a toast exactly once, with no retry, and frees the dialog and
        // the button.
        TestSupport.waitFor("the error", () -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // no download starts again by itself
        assertTrue(PRDownloader.REQUESTS.isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.downloadDialog.isShowing());
        assertTrue(screen.downloadButton.isEnabled());
    }

    @Test
    public void aDownloadWithTheServerUnreachableToastsWhyAndUseTemplateStartsAgain() throws IOException {
        // With the server stopped, the toast carries the connection error text; after the server
        // restarts, a second tap of use template succeeds.
        TestSupport.stopServer();
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_2"));
        screen.useTemplateButton.performClick();

        TestSupport.waitFor("the error", () -> "Connection refused".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.startServer();
        screen.useTemplateButton.performClick();
        Intent maker = waitForStarted(screen, "the maker");
        assertTrue(maker.getStringExtra("folderPath").endsWith("templates/birthday_2"));
    }

    /**
     * MediaScannerShadow replaces media scanning here, and the share is expected to carry a media
     * store URI rather than a file path.
     */
    @Test
    @Config(shadows = MediaScannerShadow.class)
    public void downloadVideoSavesThePreviewAndOffersItForSharing() {
        PlayVideoActivity screen = openTemplate(template("2_Birthday", "birthday_1"));
        screen.downloadButton.performClick();
        assertFalse(screen.downloadButton.isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.waitFor("the saved video", () -> screen.downloadButton.isEnabled());
        // The preview is saved under My Video/Download with the template's name, and its length
        // must equal the served file's length.
        File saved = new File(Environment.getExternalStorageDirectory(), "My Video/Download/birthday_1.mp4");
        assertEquals(new File("stubs/content/categories/2_Birthday/birthday_1.mp4").length(), saved.length());
        assertEquals("Video Successfully Downloaded!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After saving, the screen opens a share chooser on its own.
        Intent chooser = waitForStarted(screen, "the share chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.parse("content://media/external/video/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
