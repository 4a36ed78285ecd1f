/*
 * Robolectric tests for the home screen, run against a local content server that TestSupport
 * starts before each test and restarts after it. openHome builds the activity and waits until
 * either the main content or the retry view shows, so most tests begin from a settled screen.
 * writeFile plants dummy status files with chosen modification times. The tests cover listing from
 * the server, falling back to the cache an earlier open wrote, the retry path when neither is
 * available, the screens each tile and menu entry starts, the storage permission request and the
 * double back exit.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.Activity.CategoryDataActivity;
import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.MyVideosActivity;
import com.lanrovia.Activity.PolicyActivity;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.statussave.WhatsappActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import app.adapters.StatusAdapter;
import app.storage.AssetFileUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws IOException {
        TestSupport.resetApp();
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws IOException {
        TestSupport.stopServer();
        TestSupport.startServer();
    }

    public static HomeActivity openHome() {
        // Both layouts are accepted because a failed load ends on the retry view rather than on
        // content; reading the activity right after setup() could find its lists still empty.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor("home loaded", () -> home.mainContentLayout.getVisibility() == View.VISIBLE
                || home.retryLayout.getVisibility() == View.VISIBLE);
        return home;
    }

    public static File writeFile(File file, long lastModified) throws IOException {
        // mkdirs creates the whole folder chain on first use, since FileWriter does not create
        // parent folders.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // The contents are arbitrary text; only the file name and its modification time matter
            // to the status list.
            writer.write("not really media");
        }
        // The modification time sets the order, since the status list is expected newest first.
        file.setLastModified(lastModified);
        return file;
    }

    @Test
    public void homeShowsCategoriesNewestVideosWithMoreTileAndStatuses() throws IOException {
        // The hidden statuses folder under external storage; new.mp4 gets the later time, so it
        // should come first in the status list.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        writeFile(new File(statuses, "old.jpg"), 1000000000000L);
        writeFile(new File(statuses, "new.mp4"), 1700000000000L);

        HomeActivity home = openHome();

        assertEquals(View.VISIBLE, home.mainContentLayout.getVisibility());
        assertEquals(View.GONE, home.retryLayout.getVisibility());
        // the native ad slot stays hidden: the ads stand-in never fills
        assertEquals(View.GONE, home.nativeAdsLayout.getVisibility());
        // Two categories come back from the server, with Love first.
        assertEquals(2, home.categoriesRecycler.getAdapter().getItemCount());
        assertEquals("Love", home.categories.get(0).getName());
        // the first page holds 10 videos: 8 are shown, then the "more" tile
        assertEquals(10, home.newVideos.size());
        RecyclerView.Adapter<?> newVideos = home.newVideosRecycler.getAdapter();
        // Nine items are the 8 video tiles plus the more tile at position 8; view type 0 is a
        // video tile and 2 is the more tile.
        assertEquals(9, newVideos.getItemCount());
        assertEquals(0, newVideos.getItemViewType(7));
        assertEquals(2, newVideos.getItemViewType(8));
        StatusAdapter statusAdapter = (StatusAdapter) home.statusRecycler.getAdapter();
        // Both files are listed newest first, and the mp4 is marked as not an image while the jpg
        // is.
        assertEquals(2, statusAdapter.getItemCount());
        assertEquals("new.mp4", statusAdapter.statuses.get(0).name);
        assertFalse(statusAdapter.statuses.get(0).isImage);
        assertTrue(statusAdapter.statuses.get(1).isImage);
        // the first run cached what it fetched
        assertNotNull(AssetFileUtils.readAllTabJson(home));
        assertNotNull(AssetFileUtils.readJson(home, "Love"));
    }

    @Test
    public void relativeNamesArePrefixedOnceWhetherFetchedOrCached() {
        HomeActivity home = openHome();
        // Relative names from the JSON must become absolute URLs under this base exactly once,
        // both when fetched and when read back from the cache.
        String base = "http://localhost:8089/files/categories";
        assertEquals(base + "/1_Love/icon.png", home.categories.get(0).getImageUrl());
        assertEquals(base + "/1_Love/love_1.png", home.newVideos.get(0).getThumbUrl());
        assertEquals(base + "/1_Love/love_1.zip", home.newVideos.get(0).getZipUrl());
        assertEquals(base + "/1_Love/love_1.mp4", home.newVideos.get(0).getVideoUrl());
        // getZip keeps the bare file name while getZipUrl carries the full URL.
        assertEquals("love_1.zip", home.newVideos.get(0).getZip());

        // Reloading from the cached copy runs the prefixing again, and the asserts below check
        // that the URLs come out unchanged.
        home.loadOfflineCategories();
        TestSupport.waitFor("reload", () -> true);
        assertEquals(base + "/1_Love/icon.png", home.categories.get(0).getImageUrl());
        assertEquals(base + "/1_Love/love_1.png", home.newVideos.get(0).getThumbUrl());
    }

    @Test
    public void withoutServerTheCachedContentShows() {
        // The first open fills the cache; then the server goes away and the in-memory flags are
        // cleared, so the second open cannot reuse what the first fetched and has to read the
        // cache.
        openHome();
        TestSupport.stopServer();
        MyApplication.adsReady = false;
        MyApplication.categoryFetched.clear();

        HomeActivity home = openHome();

        assertEquals(View.VISIBLE, home.mainContentLayout.getVisibility());
        assertEquals(2, home.categories.size());
        assertEquals(10, home.newVideos.size());
    }

    @Test
    public void withNeitherServerNorCacheTheRetryViewShowsAndRetryLoads() throws IOException {
        // No server and, after resetApp, no cache, so the load has nothing to show.
        TestSupport.stopServer();

        HomeActivity home = openHome();

        assertEquals(View.VISIBLE, home.retryLayout.getVisibility());
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertEquals(View.GONE, home.mainContentLayout.getVisibility());

        // Once the server is back, a retry tap reloads and swaps the retry view for the content.
        TestSupport.startServer();
        home.retryButton.performClick();
        TestSupport.waitFor("content", () -> home.mainContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.retryLayout.getVisibility());
        assertEquals(10, home.newVideos.size());
    }

    @Test
    public void aVideoErrorStatusWithNoCacheShowsRetry() {
        // An error status on the video request, with nothing cached, must end on the retry view
        // just as a missing server does.
        TestSupport.failVideoRequests();
        HomeActivity home = openHome();
        assertEquals(View.VISIBLE, home.retryLayout.getVisibility());
    }

    @Test
    public void aVisitToTheCategoryLeavesHomesRowItsVideos() {
        HomeActivity home = openHome();
        // The category screen opened from see all inserts ads into its list at 4 and 9; the
        // asserts check that home's own list keeps its 10 videos with no ads in it.
        home.findViewById(R.id.seeAllNew).performClick();
        Intent seeAll = shadowOf(home).getNextStartedActivity();
        CategoryDataActivity screen = Robolectric.buildActivity(CategoryDataActivity.class, seeAll).setup().get();
        TestSupport.waitFor("videos", () -> screen.adapter != null);

        assertEquals(List.of(4, 9), CategoryTest.adPositions(screen.videos));
        assertEquals(10, home.newVideos.size());
        assertEquals(List.of(), CategoryTest.adPositions(home.newVideos));
    }

    @Test
    public void withoutStoragePermissionHomeAsksAndClosesWhenRefused() {
        // With the permission denied, home requests it with code 152; the answer -1 is
        // PackageManager.PERMISSION_DENIED and must finish the activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(152, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(152, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeActionsOpenWhatTheyName() {
        HomeActivity home = openHome();

        // See all passes the first category, Love, in the categoryObject extra.
        home.findViewById(R.id.seeAllNew).performClick();
        Intent seeAll = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryDataActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals("Love", ((VideoCategoryData) seeAll.getSerializableExtra("categoryObject")).getName());

        home.findViewById(R.id.seeAllStatus).performClick();
        assertEquals(WhatsappActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.myCreationLayout.performClick();
        assertEquals(MyVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.privacyLayout.performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Share goes through a chooser that wraps an ACTION_SEND whose text holds the app's
        // package id.
        home.shareLayout.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lanrovia"));

        // A category tap passes the tapped category, here the second one, in the same extra.
        home.onCategoryClick(home.categories.get(1));
        assertEquals("Birthday", ((VideoCategoryData) shadowOf(home).getNextStartedActivity()
                .getSerializableExtra("categoryObject")).getName());
    }

    @Test
    public void rateOpensTheMarketOrToastsWhenNoneAnswers() {
        HomeActivity home = openHome();
        // On the first tap the market intent is only recorded.
        home.rateLayout.performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.lanrovia", market.getDataString());

        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so the
        // second tap cannot start the market and falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateLayout.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceExits() {
        HomeActivity home = openHome();
        // The first back only warns with a toast; the second one right after it finishes the
        // activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
