/*
 * Exercises the status video player over a real 130-second clip that ffmpeg generates in setUp.
 * Robolectric's VideoView shadow stands in for playback. Tests drive it by seeking, setting a
 * duration and calling its prepared and completion listeners, then read back the position, the
 * play state, the labels and the seek bar. swipe sends a down event and an up event to the video
 * view, and the player turns them into a tap, a ten-second seek or a volume step depending on the
 * direction.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.lanrovia.Activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatusPlayerTest {
    /**
     * Kept so tests can pause and resume the activity's lifecycle.
     */
    public ActivityController<VideoPlayerActivity> controller;
    public VideoPlayerActivity player;
    public ShadowVideoView video;
    public File file;

    /** A status video of 2 min 10 s. */
    @Before
    public void setUp() throws Exception {
        file = File.createTempFile("status", ".mp4");
        // Green 16x16 frames at 1 fps for 130 s give a 2 min 10 s clip, encoded with libx264 in
        // yuv420p.
        TestSupport.run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=green:s=16x16:d=130:r=1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", file.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("path", file.getPath());
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        player = controller.get();
        video = shadowOf(player.videoView);
    }

    public void swipe(float fromX, float fromY, float toX, float toY) {
        // Both events share down time 0 and the up event comes 100 ms later, with no move events
        // between them.
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    public int volume() {
        return player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void playsThePathAndPlayPauseToggles() {
        assertEquals(file.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(file.getName(), player.videoNameText.getText().toString());

        // The first click pauses, because the activity is already playing after setup.
        player.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertFalse(player.playing);
        player.playButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void aTapTogglesTheControls() {
        player.videoPanel.performClick();
        assertEquals(View.GONE, player.upperPanel.getVisibility());
        assertEquals(View.GONE, player.playButton.getVisibility());
        assertEquals(View.GONE, player.seekPanel.getVisibility());
        // A swipe with no movement acts as a tap and brings the controls back.
        swipe(100, 100, 100, 100);
        assertEquals(View.VISIBLE, player.upperPanel.getVisibility());
        assertEquals(View.VISIBLE, player.seekPanel.getVisibility());
    }

    @Test
    public void aSideSwipeSeeksTenSecondsStoppingAtTheStart() {
        player.videoView.seekTo(30000);
        // Moving 150 right and 30 down counts as sideways and adds 10 s, taking 30000 to 40000.
        swipe(50, 200, 200, 230);
        assertEquals(40000, player.videoView.getCurrentPosition());
        player.videoView.seekTo(6000);
        // A leftward swipe subtracts 10 s: from 6000 the result would be negative, so the position
        // clamps to 0, while from 25000 it becomes 15000.
        swipe(200, 200, 50, 200);
        assertEquals(0, player.videoView.getCurrentPosition());
        player.videoView.seekTo(25000);
        swipe(200, 200, 50, 200);
        assertEquals(15000, player.videoView.getCurrentPosition());
    }

    @Test
    public void anUpOrDownSwipeChangesTheVolumeInStepsOfThree() {
        player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // Moving 200 up and 10 across counts as vertical and raises the music volume by 3, from 6
        // to 9; the downward swipe then takes it back to 6.
        swipe(100, 300, 110, 100);
        assertEquals(9, volume());
        swipe(100, 100, 110, 300);
        assertEquals(6, volume());
        player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // From 3, a downward swipe leaves the volume at 3 instead of stepping it down to 0.
        swipe(100, 100, 110, 300);
        assertEquals(3, volume());
        // a tap, or an upward swipe near the top, leaves the volume
        swipe(100, 100, 100, 100);
        assertEquals(3, volume());
        player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 13, 0);
        // From 13, an upward swipe leaves the volume unchanged at 13.
        swipe(100, 300, 110, 100);
        assertEquals(13, volume());
    }

    @Test
    public void leavingStopsTheUpdatesAndComingBackPlaysAgain() throws Exception {
        // 130000 ms matches the clip, and calling onPrepared by hand plays the media player's
        // part.
        video.setDuration(130000);
        video.getOnPreparedListener().onPrepared(null);
        player.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // After pause, a seek to 42 s plus 200 ms of looper time must leave the seek bar and the
        // label at zero, so the periodic updates have stopped.
        controller.pause();
        player.videoView.seekTo(42000);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(0, player.movieSeek.getProgress());
        // The label shows minutes, a colon, then seconds without padding and a trailing space; 125
        // s reads "2:5 " below.
        assertEquals("0:0 ", player.positionText.getText().toString());

        controller.resume();
        // Resuming starts playback again, so the next click pauses.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    }

    @Test
    public void theSeekBarFollowsTheVideoAndSeeksIt() throws Exception {
        // the media player's part: it prepares the file, whose length ffprobe reads
        double seconds = Double.parseDouble(TestSupport.run("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", file.getPath()).trim());
        // ffprobe reports the container duration in seconds, about 130, which is turned into
        // milliseconds for the shadow.
        video.setDuration((int) (seconds * 1000));
        video.getOnPreparedListener().onPrepared(null);
        // The seek bar counts whole seconds: 130000 ms gives a max of 130.
        assertEquals(130, player.movieSeek.getMax());

        SeekBar dragged = new SeekBar(player);
        dragged.setMax(130);
        dragged.setProgress(42);
        // A separate SeekBar carries the dragged progress, and the player's listener reads 42 from
        // it and seeks to 42 × 1000 = 42000 ms.
        shadowOf(player.movieSeek).getOnSeekBarChangeListener().onStopTrackingTouch(dragged);
        assertEquals(42000, player.videoView.getCurrentPosition());

        player.videoView.seekTo(125000);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // 125000 ms is 125 s, which is 2 min 5 s and shown as "2:5 ".
        assertEquals("2:5 ", player.positionText.getText().toString());

        video.getOnCompletionListener().onCompletion(null);
        // Completion rewinds to 0 and marks the player as not playing, and the next click plays
        // again.
        assertEquals(0, player.videoView.getCurrentPosition());
        assertFalse(player.playing);
        player.playButton.performClick();
        assertTrue(player.playing);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
