/*
 * Tests the search screen with a fixed list of four titles passed in as an extra. type sets the
 * query and then polls until the adapter reaches the expected count, because the filtered list may
 * update after setText returns. The tests check case-insensitive substring matching and that the
 * trending label hides while a query is active and returns when it is cleared. They also check
 * that tapping a result starts the template screen with that video as JSON.
 */
package com.lanrovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.Activity.SearchActivity;
import com.lanrovia.model.ModelVideoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Only the title and a 360 by 640 size are set, and every other field keeps its default.
     */
    public static ModelVideoList video(String title) {
        ModelVideoList video = new ModelVideoList();
        video.title = title;
        video.width = 360;
        video.height = 640;
        return video;
    }

    public static SearchActivity openSearch() {
        ArrayList<ModelVideoList> videos = new ArrayList<>();
        // "Love 1" and "Lovely Day" both contain "love", so the query "LOVE" expects 2 results,
        // while "cake" matches only "Birthday Cake".
        for (String title : new String[]{"Love 1", "Birthday Cake", "Lovely Day", "Sunset"}) {
            videos.add(video(title));
        }
        // The ArrayList goes through the Serializable overload of putExtra under "videoList".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("videoList", videos);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    public static void type(SearchActivity search, String text, int expectedResults) {
        search.searchInput.setText(text);
        // The check polls instead of asserting straight away, so a filter result that lands a
        // little later still passes; the description carries the query text.
        TestSupport.waitFor("results for " + text, () -> search.adapter.getItemCount() == expectedResults);
    }

    @Test
    public void typingFiltersTitlesIgnoringCaseAndClearingShowsAll() {
        SearchActivity search = openSearch();
        assertEquals(4, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.trendingText.getVisibility());

        type(search, "LOVE", 2);
        // Matches keep the order of the input list.
        assertEquals("Love 1", search.adapter.filteredVideos.get(0).getTitle());
        assertEquals("Lovely Day", search.adapter.filteredVideos.get(1).getTitle());
        assertEquals(View.GONE, search.trendingText.getVisibility());

        type(search, "xyz", 0);
        // An empty query restores all four items.
        type(search, "", 4);
        assertEquals(View.VISIBLE, search.trendingText.getVisibility());
    }

    @Test
    public void aResultOpensItsTemplate() {
        SearchActivity search = openSearch();
        type(search, "cake", 1);
        // The RecyclerView is measured and laid out by hand at 320 by 480, because without a
        // layout pass findViewHolderForAdapterPosition returns null.
        search.trendingRecycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        search.trendingRecycler.layout(0, 0, 320, 480);
        search.trendingRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_video_list).performClick();
        Intent template = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), template.getComponent().getClassName());
        // The started intent carries the chosen video as Gson JSON under "video_object", which is
        // parsed back to read its title.
        assertEquals("Birthday Cake", new Gson().fromJson(template.getStringExtra("video_object"), ModelVideoList.class).getTitle());
    }
}
