package app.adapters;

import android.content.Intent;
import android.view.View;

import com.lanrovia.Activity.MyVideosActivity;
import com.lanrovia.Activity.PlayMyVideoActivity;
import com.lanrovia.model.MyCreationVideoData;

/**
 * Listener for handling clicks on video items in the MyVideos screen.
 */
public class MyVideosClickListener implements View.OnClickListener {
    public final MyVideosAdapter adapter;
    public final MyVideosAdapter.MyVideoViewHolder holder;

    public MyVideosClickListener(MyVideosAdapter adapter, MyVideosAdapter.MyVideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            // Get the position of the clicked item
            int position = holder.getAdapterPosition();
            // Both the ad check and the lookup use the adapter position as the index into videos.
            MyCreationVideoData video = adapter.videos.get(holder.getAdapterPosition());
            
            // Start PlayMyVideoActivity with the selected video
            MyVideosActivity myVideosActivity = (MyVideosActivity) adapter.callback;
            myVideosActivity.startActivity(
                    new Intent(myVideosActivity, PlayMyVideoActivity.class)
                            .putExtra("videoFilePath", video.getFilePath())
            );

            // Show an interstitial ad for items at even positions
            if (position % 2 == 0 && myVideosActivity.interstitialAd.isLoaded()) {
                myVideosActivity.interstitialAd.show();
            }
        }
    }
}
