/*
 * Robolectric tests for the list of the user's rendered videos and the player behind it. creation
 * copies a real template video into My Video/Created with a chosen modification time, then
 * registers its width and height with Robolectric's metadata retriever, which answers only values
 * registered with it. The tests check that only video files are listed, newest first, with their
 * sizes. They also check that a tap plays that file and that the empty state gives way to a video
 * made while the screen was paused.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.Activity.MyVideosActivity;
import com.lanrovia.Activity.PlayMyVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.adapters.MyVideosAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    /**
     * A real video in "My Video/Created", its size registered with the metadata retriever as
     * ffprobe reads it: Robolectric's retriever answers only what is registered.
     */
    public static File creation(String name, long lastModified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "My Video/Created/" + name);
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a test reuse a name without the copy failing.
        Files.copy(new File("stubs/content/categories/1_Love/love_1.mp4").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        file.setLastModified(lastModified);
        // csv=p=0 prints just width,height for the first video stream, such as 90,160 for this
        // file as asserted below.
        String[] size = TestSupport.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=p=0", file.getAbsolutePath()).trim().split(",");
        // The shadow retriever answers by path, so the sizes are keyed on the file's absolute
        // path.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
        return file;
    }

    @Test
    public void creationsAreListedNewestFirstAndATapPlaysOne() throws Exception {
        // notes.txt is the newest file yet is not listed, since only the two videos count, and the
        // .3gp file is listed along with the .mp4.
        creation("old.mp4", 1000000000000L);
        File newest = creation("new.3gp", 1700000000000L);
        creation("notes.txt", 1800000000000L);
        MyVideosActivity screen = Robolectric.buildActivity(MyVideosActivity.class).setup().get();

        MyVideosAdapter adapter = (MyVideosAdapter) screen.rvVideoList.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(newest.getAbsolutePath(), adapter.videos.get(0).getFilePath());
        assertEquals(90, adapter.videos.get(0).getWidth());
        assertEquals(160, adapter.videos.get(0).getHeight());
        assertEquals(View.GONE, screen.layoutStartCreating.getVisibility());

        screen.rvVideoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayMyVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), play.getStringExtra("videoFilePath"));

        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, play).setup().get();
        // The player streams the file's own Uri and starts playing at once.
        assertEquals(Uri.fromFile(newest), ((ExtractorMediaSource) player.exoPlayer.mediaSource).uri);
        assertTrue(player.exoPlayer.playWhenReady);
    }

    @Test
    public void withNoCreationsStartCreatingOpensTheDrawerHome() throws Exception {
        ActivityController<MyVideosActivity> controller = Robolectric.buildActivity(MyVideosActivity.class).setup();
        MyVideosActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.layoutStartCreating.getVisibility());
        // one made meanwhile replaces the empty state on return
        creation("made.mp4", 1700000000000L);
        // The pause and resume cycle is what brings the new file in, so the list is rebuilt on
        // return.
        controller.pause().resume();
        assertEquals(View.GONE, screen.layoutStartCreating.getVisibility());
        assertEquals(1, screen.rvVideoList.getAdapter().getItemCount());

        // Start creating opens MainActivity and closes this screen.
        screen.btnStartCreating.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
