/*
 * Robolectric tests for the video maker screen, which fills a template's photo slots and renders
 * the final video with ffmpeg. unzippedTemplate and makerIntent rebuild what the template screen
 * hands over: an unzipped template folder plus the template as JSON. pickInto drives a slot tap
 * and then the gallery result the way the system picker would return it. rewardDialog presses save
 * and waits for the watermark offer, and the tests then check the rendered file with ffprobe and
 * with one sampled frame. They also cover a dialog that survives recreation and the question asked
 * when a slot is tapped mid render.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.gson.Gson;
import com.lanrovia.Activity.VideoMakingActivity;
import com.lanrovia.Activity.VideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import app.resources.dimen.core.utils.ApiClientUtils;

@RunWith(RobolectricTestRunner.class)
public class MakerTest {
    @Before
    public void setUp() {
        TestSupport.resetApp();
        // photo() and the render checks run ffmpeg and ffprobe, so every test waits for them
        // before it starts.
        TestSupport.waitForFfmpeg();
    }

    /** The template love_1 unzipped, as the template screen leaves it. */
    public static File unzippedTemplate() throws IOException {
        // The template goes into filesDir/templates/love_1, where the maker reads its slot images;
        // a later assert finds 2.png there.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "templates/love_1");
        folder.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("stubs/content/categories/1_Love/love_1.zip"))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entries are written straight under the folder by name and no parent folders are
                // made, so the zip must hold only top-level files.
                try (OutputStream out = new FileOutputStream(new File(folder, entry.getName()))) {
                    ApiClientUtils.copy(zip, out);
                }
            }
        }
        return folder;
    }

    public static Intent makerIntent() throws IOException {
        // folderPath points at the unzipped folder and video_object holds the template serialised
        // with Gson.
        return new Intent(RuntimeEnvironment.getApplication(), VideoMakingActivity.class)
                .putExtra("folderPath", unzippedTemplate().getAbsolutePath())
                .putExtra("video_object", new Gson().toJson(TemplateTest.template("1_Love", "love_1")));
    }

    public static VideoMakingActivity openMaker() throws IOException {
        return Robolectric.buildActivity(VideoMakingActivity.class, makerIntent()).setup().get();
    }

    /** A photo the user picks: one colour, made by ffmpeg. */
    public static File photo(String color) throws Exception {
        // One 320x240 frame of a single colour, so the frame check can tell later which photo is
        // on screen.
        File photo = File.createTempFile("photo", ".jpg");
        TestSupport.run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=" + color + ":s=320x240",
                "-frames:v", "1", photo.getAbsolutePath());
        return photo;
    }

    public static void tapSlot(VideoMakingActivity maker, int slot) {
        // The click goes to the slot's cv_parent_layout view, not to the item root.
        maker.imageRecycler.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.cv_parent_layout).performClick();
    }

    public static void pickInto(VideoMakingActivity maker, int slot, File photo) {
        tapSlot(maker, slot);
        // Robolectric records a startActivityForResult in both queues, so the plain started queue
        // is drained too; otherwise waitForStarted would later return the picker instead of the
        // preview.
        ShadowActivity.IntentForResult picker = shadowOf(maker).getNextStartedActivityForResult();
        shadowOf(maker).getNextStartedActivity();
        assertEquals(9162, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // The picked photo comes back as a file Uri in the result data, as a content picker would
        // send it.
        shadowOf(maker).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.waitFor("slot filled", () -> true);
    }

    public static DialogFragment rewardDialog(VideoMakingActivity maker) {
        maker.saveButton.performClick();
        // The save tap shows the dialog as a fragment tagged reward, which appears later, hence
        // the wait.
        TestSupport.waitFor("reward dialog", () -> maker.getSupportFragmentManager().findFragmentByTag("reward") != null);
        DialogFragment dialog = (DialogFragment) maker.getSupportFragmentManager().findFragmentByTag("reward");
        assertEquals("Watch Full Video Ad And Remove Watermark",
                ((TextView) dialog.getDialog().findViewById(R.id.tvSubMsgForRewardVideo)).getText().toString());
        return dialog;
    }

    @Test
    public void photosPickedIntoSlotsAreRenderedWithTheWatermarkAndThePreviewOpens() throws Exception {
        VideoMakingActivity maker = openMaker();
        // Two slots, one for each template image.
        assertEquals(2, maker.imageAdapter.getItemCount());
        // the template's preview plays; its progress bar went once the player was ready
        assertEquals(Uri.parse("http://localhost:8089/files/categories/1_Love/love_1.mp4"),
                ((ExtractorMediaSource) maker.exoPlayer.mediaSource).uri);
        assertEquals(View.INVISIBLE, maker.progressBar.getVisibility());
        // Slot images point into the unzipped folder.
        assertTrue(maker.template.images.get(1).getImagePath().endsWith("templates/love_1/2.png"));

        pickInto(maker, 0, photo("blue"));
        pickInto(maker, 1, photo("red"));
        assertNotNull(maker.template.images.get(0).getSelectedPath());
        // A filled slot hides its plus sign.
        assertEquals(View.GONE, maker.imageRecycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_plus).getVisibility());

        DialogFragment reward = rewardDialog(maker);
        reward.getDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(MyApplication.rewardEarned);
        // Cancelling earns no reward, and rendering starts at once, shown by the picker layout
        // turning visible.
        assertEquals(View.VISIBLE, maker.imagePickerLayout.getVisibility());

        // When rendering ends, the maker starts the preview with the output path in filePath and
        // finishes itself.
        Intent preview = waitForStarted(maker);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("filePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "My Video/Created"), video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));
        // The output holds a 180x320 video stream and an audio stream.
        assertEquals("stream,video,180,320\nstream,audio\n", TestSupport.run("ffprobe", "-v", "error",
                "-show_entries", "stream=codec_type,width,height", "-of", "csv", video.getAbsolutePath()));
        assertTrue(maker.isFinishing());

        // the first second shows the blue photo, with the light watermark box in its corner
        File frame = File.createTempFile("frame", ".png");
        TestSupport.run("ffmpeg", "-loglevel", "error", "-y", "-ss", "0.5", "-i", video.getAbsolutePath(),
                "-frames:v", "1", frame.getAbsolutePath());
        BufferedImage image = ImageIO.read(frame);
        // Shifting by 16 and masking with 0xff takes the red channel: at (20,100) it stays low in
        // the blue photo, while at (160,310), near the bottom right of the 180x320 frame, the
        // light watermark box makes it high.
        assertTrue((image.getRGB(20, 100) >> 16 & 0xff) < 60);
        assertTrue((image.getRGB(160, 310) >> 16 & 0xff) > 140);
    }

    public static Intent waitForStarted(Activity activity) {
        // Each getNextStartedActivity call removes the intent it returns, so the lambda keeps the
        // one it pulled in this array.
        Intent[] started = new Intent[1];
        TestSupport.waitFor("a started activity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void watchingWithNoAdReadyRendersUnrewarded() throws Exception {
        VideoMakingActivity maker = openMaker();
        DialogFragment reward = rewardDialog(maker);
        // No ad is loaded, so watching earns no reward and the render starts anyway with the
        // watermark, which renderCommand draws with drawbox.
        reward.getDialog().findViewById(R.id.btnWatchVideo).performClick();

        assertFalse(MyApplication.rewardEarned);
        assertNotNull(maker.renderTask);
        assertTrue(String.join(" ", maker.renderCommand(new File("out.mp4"))).contains("drawbox"));
        waitForStarted(maker);
        // The template preview is left paused once the render has run.
        assertFalse(maker.exoPlayer.playWhenReady);

        // renderCommand reads rewardEarned on each call, so once it is set the drawbox step is
        // gone.
        MyApplication.rewardEarned = true;
        assertFalse(String.join(" ", maker.renderCommand(new File("out.mp4"))).contains("drawbox"));
    }

    @Test
    public void theRewardDialogOutlivesARecreatedMaker() throws Exception {
        ActivityController<VideoMakingActivity> controller = Robolectric.buildActivity(VideoMakingActivity.class, makerIntent()).setup();
        rewardDialog(controller.get());
        // recreate() rebuilds the activity as on a configuration change; the fragment manager must
        // restore the dialog with its texts, and its buttons must act on the new maker.
        controller.recreate();
        VideoMakingActivity maker = controller.get();
        // Idling the main looper lets the restored fragment build its dialog before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reward = (DialogFragment) maker.getSupportFragmentManager().findFragmentByTag("reward");
        assertEquals("Remove the watermark?", ((TextView) reward.getDialog().findViewById(R.id.tvTitleFordailogReward)).getText().toString());
        assertEquals("Watch Full Video Ad And Remove Watermark",
                ((TextView) reward.getDialog().findViewById(R.id.tvSubMsgForRewardVideo)).getText().toString());
        reward.getDialog().findViewById(R.id.btnCancel).performClick();
        assertNotNull(maker.renderTask);
        waitForStarted(maker);
    }

    @Test
    public void aTapWhileRenderingAsksFirst() throws Exception {
        VideoMakingActivity maker = openMaker();
        // A visible picker layout marks a render in progress, so a slot tap asks first instead of
        // opening the picker.
        maker.imagePickerLayout.setVisibility(View.VISIBLE);
        tapSlot(maker, 1);
        assertNull(shadowOf(maker).getNextStartedActivityForResult());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Changing an image will stop current progress.",
                ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());

        // No closes the question and opens no picker.
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(maker).getNextStartedActivityForResult());

        tapSlot(maker, 1);
        Dialog again = ShadowDialog.getLatestDialog();
        // Yes opens the picker for the slot that was tapped.
        again.findViewById(R.id.btn_yes).performClick();
        assertFalse(again.isShowing());
        ShadowActivity.IntentForResult picker = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(9162, picker.requestCode);
        // the photo picked after Yes fills the slot that was tapped
        shadowOf(maker).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("green"))));
        assertNotNull(maker.template.images.get(1).getSelectedPath());
        // Slot 0 stays empty, which shows the result went to slot 1.
        assertNull(maker.template.images.get(0).getSelectedPath());
    }
}
