/*
 * Tests the status saver. setUp writes an image and a video into the statuses folder under
 * external storage, and openSaver builds WhatsappActivity and idles the main looper so its two
 * pager fragments list the files. Fragment 0 holds incoming statuses and fragment 1 the saved
 * folder, and tap clicks a button in a given row of either page's list. The tests cover list order
 * and saving behind a progress dialog. They also cover opening by file type, sharing through
 * provider URIs to a fixed package, deleting saved items, keeping the pager and the bottom
 * navigation in step, the image viewer, and the status row on the home screen.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.VideoPlayerActivity;
import com.lanrovia.statussave.StatusViewActivity;
import com.lanrovia.statussave.WhatsappActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.resources.dimen.core.utils.ApiClientUtils;
import app.status.ui.SavedStatusFragment;
import app.status.ui.StatusFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * statuses is the incoming folder and saved is the folder that downloads go to; both sit under
     * external storage.
     */
    public File statuses, saved;
    public WhatsappActivity saver;

    @Before
    public void setUp() throws IOException {
        TestSupport.resetApp();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "StatusDownloader");
        // clip.mp4 gets the larger second argument and is expected first in the list, with
        // photo.jpg second.
        HomeTest.writeFile(new File(statuses, "photo.jpg"), 1000000000000L);
        HomeTest.writeFile(new File(statuses, "clip.mp4"), 1700000000000L);
    }

    public void openSaver() {
        saver = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        // Idling lets posted work run before tests read the fragments' lists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public StatusFragment statusPage() {
        // Relies on the fragment manager holding the status page at index 0 and the saved page at
        // index 1.
        return (StatusFragment) saver.getSupportFragmentManager().getFragments().get(0);
    }

    public SavedStatusFragment savedPage() {
        return (SavedStatusFragment) saver.getSupportFragmentManager().getFragments().get(1);
    }

    /** The stream that a share hands on, which the receiving app may read. */
    public static Uri shared(Intent share) {
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    public static void tap(androidx.fragment.app.Fragment page, int row, int button) {
        // Idling first lets pending list updates bind a view holder for the requested row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view_status);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    @Test
    public void statusesAreListedNewestFirstAndSavedUnderTheirName() {
        openSaver();
        assertEquals("clip.mp4", statusPage().statusList.get(0).name);
        assertEquals("photo.jpg", statusPage().statusList.get(1).name);
        assertTrue(statusPage().statusList.get(1).isImage);

        tap(statusPage(), 1, R.id.iv_download);
        // Saving is not immediate: the dialog shows and the file is absent until one second of
        // looper time passes, after which the dialog field is null and the copy exists.
        assertTrue(ApiClientUtils.progressDialog.isShowing());
        assertFalse(new File(saved, "photo.jpg").exists());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(ApiClientUtils.progressDialog);
        assertTrue(new File(saved, "photo.jpg").exists());

        // Row 0 is clip.mp4 because of the newest-first order.
        tap(statusPage(), 0, R.id.iv_download);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(new File(saved, "clip.mp4").exists());
        assertEquals("Saved to StatusDownloader", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusOpensByItsKindAndSharesToWhatsapp() {
        openSaver();
        tap(statusPage(), 1, R.id.iv_status);
        Intent image = shadowOf(saver).getNextStartedActivity();
        assertEquals(StatusViewActivity.class.getName(), image.getComponent().getClassName());
        // Images open the image viewer with their path under "data", while videos open the player
        // with it under "path".
        assertEquals(new File(statuses, "photo.jpg").getAbsolutePath(), image.getStringExtra("data"));

        tap(statusPage(), 0, R.id.iv_status);
        Intent video = shadowOf(saver).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(new File(statuses, "clip.mp4").getAbsolutePath(), video.getStringExtra("path"));

        tap(statusPage(), 0, R.id.iv_share);
        // The chooser's inner intent targets com.whatsapp and carries a provider URI whose first
        // segment names the folder, statuses here and saved further down.
        Intent share = shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.parse("content://com.lanrovia.provider/statuses/clip.mp4"), shared(share));
        tap(statusPage(), 1, R.id.iv_share);
        assertEquals(Uri.parse("content://com.lanrovia.provider/statuses/photo.jpg"),
                shared(shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)));
    }

    @Test
    public void savedStatusesOpenShareAndDelete() throws IOException {
        HomeTest.writeFile(new File(saved, "kept.jpg"), 1000000000000L);
        HomeTest.writeFile(new File(saved, "kept.mp4"), 1700000000000L);
        openSaver();
        // Switching to page 1 and idling fills the saved list, again newest first, with kept.mp4
        // at row 0.
        saver.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kept.mp4", savedPage().statusItems.get(0).name);

        tap(savedPage(), 0, R.id.iv_status);
        Intent video = shadowOf(saver).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(new File(saved, "kept.mp4").getAbsolutePath(), video.getStringExtra("path"));
        // Launching the player with the captured intent shows that it starts on a saved file.
        Robolectric.buildActivity(VideoPlayerActivity.class, video).setup();

        tap(savedPage(), 1, R.id.iv_share);
        Intent share = shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Uri.parse("content://com.lanrovia.provider/saved/kept.jpg"), shared(share));
        tap(savedPage(), 0, R.id.iv_share);
        assertEquals(Uri.parse("content://com.lanrovia.provider/saved/kept.mp4"),
                shared(shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)));

        // The file is removed outside the app before its delete tap, which then shows no toast but
        // still drops the row, leaving one item.
        new File(saved, "kept.mp4").delete();
        tap(savedPage(), 0, R.id.iv_delete);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, savedPage().statusItems.size());

        // Deleting the remaining image removes it from disk, shows the success toast and empties
        // the adapter.
        tap(savedPage(), 0, R.id.iv_delete);
        assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(saved, "kept.jpg").exists());
        assertEquals(0, savedPage().adapter.getItemCount());
    }

    @Test
    public void thePagerAndTheBottomNavigationStayInStep() {
        openSaver();
        saver.viewPager.setCurrentItem(1);
        // bottomNavigation is a static field, and page 1 maps to action_profile while page 0 maps
        // to action_home, in both directions.
        assertEquals(R.id.action_profile, WhatsappActivity.bottomNavigation.getSelectedItemId());
        saver.viewPager.setCurrentItem(0);
        assertEquals(R.id.action_home, WhatsappActivity.bottomNavigation.getSelectedItemId());

        WhatsappActivity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        assertEquals(1, saver.viewPager.getCurrentItem());
        WhatsappActivity.bottomNavigation.setSelectedItemId(R.id.action_home);
        assertEquals(0, saver.viewPager.getCurrentItem());
    }

    @Test
    public void anImageStatusIsShown() throws IOException {
        File photo = new File(statuses, "real.png");
        // A real PNG from the stubs folder gives the viewer decodable content; the image arrives
        // asynchronously, hence the wait.
        Files.copy(new File("stubs/content/categories/1_Love/icon.png").toPath(), photo.toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusViewActivity.class).putExtra("data", photo.getPath());
        StatusViewActivity view = Robolectric.buildActivity(StatusViewActivity.class, intent).setup().get();
        TestSupport.waitFor("the image", () -> view.imageView.getDrawable() != null);
        assertNotNull(view.imageView.getDrawable());
    }

    @Test
    public void aVideoInTheHomeStatusRowOpensThePlayerOnce() throws IOException {
        TestSupport.startServer();
        // Write permission is granted before the home screen opens, whose status row is then
        // expected to hold the video at position 0 and the image at position 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = HomeTest.openHome();
        home.statusRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();

        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // A second started activity would mean the single click opened the player twice.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.statusRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        assertEquals(StatusViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
