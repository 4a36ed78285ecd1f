/*
 * Feeds a home-screen row that shows at most eight videos of one category, followed by a single
 * "more" tile. getItemCount and getItemViewType together decide where that tile sits, and
 * onCreateViewHolder inflates one layout per type. onBindViewHolder wires the tile to open
 * CategoryDataActivity for categoryData, while video rows load a thumbnail and open
 * PlayVideoActivity with the video serialized by Gson. The videos list is read directly on each
 * bind and click.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrovia.Activity.CategoryDataActivity;
import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.PlayVideoActivity;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoCategoryData;

import java.util.ArrayList;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the trailing "more" tile; video rows use type 0.
     */
    public int moreItemType = 2;
    public ArrayList<ModelVideoList> videos;
    public HomeActivity activity;
    public HomeActivityCallback callback;
    public VideoCategoryData categoryData;

    public HomeVideoAdapter(HomeActivity activity, ArrayList<ModelVideoList> videos, HomeActivityCallback callback, VideoCategoryData categoryData) {
        this.videos = videos;
        this.activity = activity;
        this.callback = callback;
        this.categoryData = categoryData;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the more tile and caps the total at nine: 3 videos give 4 items, 12
        // videos give 9, and an empty list gives 1, the tile alone.
        return videos.size() <= 8 ? videos.size() + 1 : 9;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount. With 3 videos, position 3 is the tile; with 12 videos,
        // positions 0 to 7 are videos and 8 is the tile, so videos past the eighth are not bound.
        if (videos.size() <= 8) {
            return position >= videos.size() ? moreItemType : 0;
        } else {
            return position >= 8 ? moreItemType : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == moreItemType) {
            return new MoreViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_more_layout, parent, false));
        } else {
            return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.home_row_layout_video_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == moreItemType) {
            holder.itemView.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, CategoryDataActivity.class).putExtra("categoryObject", categoryData));
            });
        } else {
            ModelVideoList video = videos.get(position);
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            com.bumptech.glide.Glide.with(activity)
                .load(video.getThumbUrl())
                .into(videoViewHolder.thumbnail);

            videoViewHolder.title.setText(video.getTitle());
            videoViewHolder.itemView.setOnClickListener(v -> {
                // callback is only checked for null here and then cast to HomeActivity, so a
                // callback of any other class would throw ClassCastException on tap.
                if (callback != null) {
                    ModelVideoList clickedVideo = videos.get(position);
                    HomeActivity homeActivity = (HomeActivity) callback;
                    Intent intent = new Intent(homeActivity, PlayVideoActivity.class);
                    // The video goes over as Gson JSON under "video_object".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("video_object", new Gson().toJson(clickedVideo));
                    homeActivity.startActivity(intent);
                }
            });
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThumb);
            title = itemView.findViewById(R.id.tvThemeName);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;

        public MoreViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Declares no methods; instances are only null-checked and cast to HomeActivity on click.
     */
    public interface HomeActivityCallback {
    }
}
