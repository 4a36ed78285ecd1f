package app.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.Activity.SearchActivity;
import com.lanrovia.model.ModelVideoList;

/**
 * Listener for handling clicks on search result items.
 */
public class SearchResultClickListener implements View.OnClickListener {
    public final VideoSearchAdapter adapter;
    public final VideoSearchAdapter.VideoViewHolder holder;

    public SearchResultClickListener(VideoSearchAdapter adapter, VideoSearchAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored.
        if (adapter.listener != null) {
            // Retrieve the selected video from the adapter's filtered list
            // The video is looked up in filteredVideos, not the unfiltered list.
            ModelVideoList selectedVideo = adapter.filteredVideos.get(holder.getAdapterPosition());
            
            // Cast the listener to SearchActivity and reset results
            SearchActivity searchActivity = (SearchActivity) adapter.listener;
            // listener must be a SearchActivity. Its results are reset before the player starts.
            searchActivity.resetResults();

            // Create an intent to play the selected video
            Intent intent = new Intent(searchActivity, PlayVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The video goes over as Gson JSON under "video_object", the same key the home list
            // uses.
            intent.putExtra("video_object", new Gson().toJson(selectedVideo));
            searchActivity.startActivity(intent);
        }
    }
}
