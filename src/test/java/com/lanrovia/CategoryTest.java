/*
 * Robolectric tests for the category video screen and the category list, run against the stub
 * content server that TestSupport starts around every test. Helpers build a category, open its
 * screen and wait for its first load to settle. The tests then check paging, where ad slots land
 * in the list, how failed loads end, and which Intent a tap sends.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.CategoryDataActivity;
import com.lanrovia.Activity.CategoryListActivity;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoCategoryData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Before
    public void setUp() throws IOException {
        TestSupport.resetApp();
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws IOException {
        // Stopping and then starting again leaves a running server behind even after a test that
        // stopped it.
        TestSupport.stopServer();
        TestSupport.startServer();
    }

    public static VideoCategoryData category(int id, String name) {
        VideoCategoryData category = new VideoCategoryData();
        category.id = id;
        category.name = name;
        return category;
    }

    /**
     * Waiting on either outcome lets a failing first load return instead of timing out; each
     * caller then checks which one happened.
     */
    public static CategoryDataActivity openCategory(VideoCategoryData category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDataActivity.class)
                .putExtra("categoryObject", category);
        CategoryDataActivity screen = Robolectric.buildActivity(CategoryDataActivity.class, intent).setup().get();
        TestSupport.waitFor("videos or retry", () -> screen.adapter != null
                || screen.retryLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Collects the indices of ad slots, for example 12 items with ads at 4 and 9 give [4, 9].
     */
    public static List<Integer> adPositions(List<ModelVideoList> videos) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).isAd()) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Test
    public void categoryShowsItsVideosWithTwoAdSlotsAndPagesOnScroll() {
        CategoryDataActivity screen = openCategory(category(1, "Love"));
        assertEquals("Love", screen.titleView.getText().toString());
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        // 12 items are 10 videos plus 2 ad slots; view type 4 marks an ad slot and 0 a video.
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals(List.of(4, 9), adPositions(screen.videos));
        assertEquals(4, screen.adapter.getItemViewType(4));
        assertEquals(0, screen.adapter.getItemViewType(5));

        DrawerHomeTest.scrollToEnd(screen.videoList);
        // Page 2 adds 2 videos, making 14, with no new slot: the ads stay at 4 and 9.
        TestSupport.waitFor("page 2", () -> screen.videos.size() == 14);
        assertEquals(List.of(4, 9), adPositions(screen.videos));

        DrawerHomeTest.scrollToEnd(screen.videoList);
        // The empty page 3 sets isLastPage and clears the loading flag; currentPage is expected to
        // read 4 after these three loads.
        TestSupport.waitFor("the empty page 3", () -> screen.isLastPage && !screen.isLoadingMore);
        assertEquals(14, screen.videos.size());
        assertEquals(4, screen.currentPage);
        assertEquals(View.GONE, screen.loadMoreProgress.getVisibility());
    }

    @Test
    public void reopeningACategoryKeepsAtMostTwoAdSlots() {
        // The first open is there only so the second one can show that opening the same category
        // again adds no further slots: still 12 items, ads at 4 and 9.
        openCategory(category(1, "Love"));
        CategoryDataActivity again = openCategory(category(1, "Love"));
        assertEquals(List.of(4, 9), adPositions(again.videos));
        assertEquals(12, again.videos.size());
    }

    @Test
    public void aShortCategoryGetsNoAdSlot() {
        CategoryDataActivity screen = openCategory(category(2, "Birthday"));
        // With only 3 videos the list holds no ad slot at all.
        assertEquals(3, screen.videos.size());
        assertEquals(List.of(), adPositions(screen.videos));
    }

    @Test
    public void aPageThatFailsEndsItsLoadAndAFirstPageThatFailsShowsRetry() throws IOException {
        CategoryDataActivity screen = openCategory(category(1, "Love"));
        // After page 1 has loaded, video requests start to fail; the load-more flag must clear and
        // its spinner hide rather than stay stuck.
        TestSupport.failVideoRequests();
        DrawerHomeTest.scrollToEnd(screen.videoList);
        TestSupport.waitFor("the error status", () -> !screen.isLoadingMore);
        assertEquals(View.GONE, screen.loadMoreProgress.getVisibility());

        // Second case, no server at all, so the request fails at the network; scrolling back to 0
        // first makes the next scroll to the end count as a new one.
        TestSupport.stopServer();
        screen.videoList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        DrawerHomeTest.scrollToEnd(screen.videoList);
        TestSupport.waitFor("the failure", () -> !screen.isLoadingMore);

        // Third case, a fresh app whose very first page fails, where the retry panel must show.
        TestSupport.resetApp();
        TestSupport.startServer();
        TestSupport.failVideoRequests();
        assertEquals(View.VISIBLE, openCategory(category(1, "Love")).retryLayout.getVisibility());
    }

    @Test
    public void retryLoadsOnceTheServerAnswers() throws IOException {
        // With the server down before the screen opens, the first load fails and retry shows; once
        // the server is up, a single tap on the panel loads page 1.
        TestSupport.stopServer();
        CategoryDataActivity screen = openCategory(category(1, "Love"));
        assertEquals(View.VISIBLE, screen.retryLayout.getVisibility());

        TestSupport.startServer();
        screen.retryLayout.performClick();
        TestSupport.waitFor("videos", () -> screen.adapter != null);
        assertEquals(12, screen.adapter.getItemCount());
        assertEquals(View.GONE, screen.retryLayout.getVisibility());
    }

    @Test
    public void aVideoOpensItsTemplate() {
        CategoryDataActivity screen = openCategory(category(2, "Birthday"));
        // Position 2 of the Birthday list is its third video; the Intent carries it as JSON under
        // video_object, hence the Gson parse.
        screen.videoList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent template = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), template.getComponent().getClassName());
        assertEquals("Birthday 3", new Gson().fromJson(template.getStringExtra("video_object"), ModelVideoList.class).getTitle());
    }

    @Test
    public void categoryListOpensTheChosenCategory() {
        // The categories go in as a Serializable ArrayList under categoryList; tapping position 1
        // must send Birthday on as the categoryObject extra of CategoryDataActivity.
        ArrayList<VideoCategoryData> categories = new ArrayList<>(List.of(category(1, "Love"), category(2, "Birthday")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("categoryList", categories);
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        assertEquals(2, list.categoryList.getAdapter().getItemCount());

        list.categoryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CategoryDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Birthday", ((VideoCategoryData) opened.getSerializableExtra("categoryObject")).getName());
    }
}
