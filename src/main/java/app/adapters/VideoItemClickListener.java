/*
 * Handles a tap on a video list row by telling the main activity about the click, opening
 * PlayVideoActivity for the tapped video and, on every other position, showing an interstitial ad.
 * The adapter's listener must be a MainActivity, because it is cast to one.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.model.ModelVideoList;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoRowHolder holder;

    public VideoItemClickListener(VideoListAdapter adapter,
                                  VideoListAdapter.VideoRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener != null) {
            // The position is read at click time, so it reflects the row's current place in the
            // list.
            int adapterPosition = holder.getAdapterPosition();
            final ModelVideoList video = adapter.videos.get(holder.getAdapterPosition());
            MainActivity activity = (MainActivity) adapter.listener;
            activity.onVideoClicked();
            // The player receives the item as JSON under video_object, started from
            // MainActivity.instance.
            Intent intent = new Intent(MainActivity.instance, PlayVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("video_object", new Gson().toJson(video));
            MainActivity.instance.startActivity(intent);
            // Even positions show the ad: the first and third rows (positions 0 and 2) do, and the
            // second (position 1) does not.
            if (adapterPosition % 2 == 0) {
                activity.interstitialAd.show();
            }
        }
    }



}
