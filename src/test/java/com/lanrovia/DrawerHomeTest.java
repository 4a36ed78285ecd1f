/*
 * Robolectric tests for the main drawer screen: its category row and video grid filled from the
 * stub server, grid paging, the try-again panel, drawer toggling, and the Intents its buttons and
 * items start. openDrawerHome builds MainActivity and waits until either the grid adapter exists
 * or the try-again panel shows. scrollToEnd is how every paging test asks for the next page. setUp
 * gives each test a reset app and a running server, and tearDown leaves the server running.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrovia.Activity.CategoryListActivity;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.Activity.MyVideosActivity;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.Activity.PolicyActivity;
import com.lanrovia.Activity.SearchActivity;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.statussave.WhatsappActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrawerHomeTest {
    @Before
    public void setUp() throws IOException {
        TestSupport.resetApp();
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws IOException {
        TestSupport.stopServer();
        TestSupport.startServer();
    }

    public static MainActivity openDrawerHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either condition ends the wait, so the same helper serves the tests that expect the
        // first load to fail.
        TestSupport.waitFor("grid or try again", () -> main.videoListAdapter != null
                || main.layoutTryAgain.getVisibility() == View.VISIBLE);
        return main;
    }

    /** Scrolls a list to its last item, which makes it tell its scroll listeners. */
    public static void scrollToEnd(RecyclerView list) {
        // Callers use it only on lists that already hold items; idling the looper runs the layout
        // pass, the scroll callbacks and whatever they post.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheFirstCategoryAndPagesOnScrollUntilAnEmptyPage() {
        MainActivity main = openDrawerHome();
        // The row holds 2 categories and the grid holds page 1 of the first one, 10 videos.
        assertEquals(2, main.rvCategoryList.getAdapter().getItemCount());
        assertEquals(10, main.rvVideoList.getAdapter().getItemCount());
        assertEquals(View.GONE, main.progressVideoList.getVisibility());

        scrollToEnd(main.rvVideoList);
        TestSupport.waitFor("page 2", () -> !main.isLoadingMore);
        // Page 2 adds 2 videos, taking the list from 10 to 12; item 10 is Love 11, and its thumb
        // URL arrives already made absolute against the stub server's address.
        assertEquals(12, main.videoList.size());
        assertEquals(12, main.rvVideoList.getAdapter().getItemCount());
        assertEquals("Love 11", main.videoList.get(10).getTitle());
        assertEquals("http://localhost:8089/files/categories/1_Love/love_11.png", main.videoList.get(10).getThumbUrl());
        assertFalse(main.isLastPage);

        scrollToEnd(main.rvVideoList);
        TestSupport.waitFor("page 3", () -> !main.isLoadingMore);
        // Page 3 comes back empty, which sets isLastPage and leaves the list at 12.
        assertTrue(main.isLastPage);
        assertEquals(12, main.videoList.size());
        assertEquals(View.GONE, main.loadMoreProgress.getVisibility());
    }

    @Test
    public void aPageThatFailsEndsItsLoadSoALaterScrollAsksAgain() {
        MainActivity main = openDrawerHome();
        // Once page 1 is in, video requests return an error status; isLoadingMore must clear and
        // the spinner hide, so that paging can be asked for again.
        TestSupport.failVideoRequests();
        scrollToEnd(main.rvVideoList);
        TestSupport.waitFor("the error status", () -> !main.isLoadingMore);
        assertEquals(View.GONE, main.loadMoreProgress.getVisibility());

        // Then the server goes away and the request fails outright; the list keeps its 10 items,
        // and scrolling back to 0 lets the next scroll to the end be seen as new.
        TestSupport.stopServer();
        main.rvVideoList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(main.rvVideoList);
        TestSupport.waitFor("the failure", () -> !main.isLoadingMore);
        assertEquals(10, main.videoList.size());
    }

    @Test
    public void aVideoErrorStatusShowsTryAgain() {
        // Failing before the screen opens makes the first page fail, and the window must not keep
        // FLAG_NOT_TOUCHABLE, or the panel could not be used.
        TestSupport.failVideoRequests();
        MainActivity main = openDrawerHome();
        assertEquals(View.VISIBLE, main.layoutTryAgain.getVisibility());
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void tryAgainLoadsOnceTheServerAnswers() throws IOException {
        TestSupport.stopServer();
        MainActivity main = openDrawerHome();
        assertEquals(View.VISIBLE, main.layoutTryAgain.getVisibility());
        // the panel's button can be tapped
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // The server restarts before the tap, so the reload the button starts reaches a live
        // server; the panel then hides and the grid holds 10 videos.
        TestSupport.startServer();
        main.btnTryAgain.performClick();
        TestSupport.waitFor("grid", () -> main.videoListAdapter != null);
        assertEquals(10, main.rvVideoList.getAdapter().getItemCount());
        assertEquals(View.GONE, main.layoutTryAgain.getVisibility());
    }

    @Test
    public void drawerOpensAndClosesAndItsItemsOpenWhatTheyName() {
        MainActivity main = openDrawerHome();
        // img_back toggles the drawer; drawFrames runs before each check so the open or close has
        // taken effect when isDrawerOpen is read.
        main.findViewById(R.id.img_back).performClick();
        TestSupport.drawFrames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.img_back).performClick();
        TestSupport.drawFrames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));

        // Each nav item starts one Intent: My videos and the policy screen by class, sharing
        // through a chooser, and rating through a market link that carries the app's package.
        main.findViewById(R.id.ll_my_video_nav).performClick();
        assertEquals(MyVideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_privacy_policy_nav).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_share_app_nav).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.ll_rate_app_nav).performClick();
        assertEquals("market://details?id=com.lanrovia", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchAndFilterOpenWithTheirListsAndATemplateOpensFromTheGrid() {
        MainActivity main = openDrawerHome();
        // Search receives the 10 loaded videos as a Serializable list under videoList; filter
        // receives the 2 categories under categoryList.
        main.findViewById(R.id.img_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(10, ((ArrayList<ModelVideoList>) search.getSerializableExtra("videoList")).size());

        main.findViewById(R.id.img_filter).performClick();
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(2, ((ArrayList<VideoCategoryData>) filter.getSerializableExtra("categoryList")).size());

        RecyclerView grid = main.rvVideoList;
        // The click goes to the card view inside the item, not to the item itself; position 1 is
        // Love 2, sent as JSON under video_object.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_video_list).performClick();
        Intent template = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), template.getComponent().getClassName());
        assertEquals("Love 2", new Gson().fromJson(template.getStringExtra("video_object"), ModelVideoList.class).getTitle());
    }

    @Test
    public void statusDownloadAsksForStorageThenOpensTheSaver() {
        MainActivity main = openDrawerHome();
        // Without the storage permission the first tap only requests it, with request code 152;
        // once it is granted, the same tap opens the status saver.
        main.findViewById(R.id.downloadImg).performClick();
        assertEquals(152, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.downloadImg).performClick();
        assertEquals(WhatsappActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
