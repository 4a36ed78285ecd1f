/*
 * Shows status files as circular thumbnails in a row, each loaded by Glide from its path. A tap
 * checks the path with HomeActivity.isImageFile. It opens StatusViewActivity for images or
 * VideoPlayerActivity for anything else, in both cases passing the path and a delete flag set to
 * true.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.Activity.HomeActivity;
import com.lanrovia.Activity.VideoPlayerActivity;
import com.lanrovia.R;
import com.lanrovia.statussave.StatusViewActivity;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.status.ui.StatusItem;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<StatusItem> statuses;
    public Context context;

    public StatusAdapter(Context context, ArrayList<StatusItem> statuses) {
        this.statuses = statuses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_status_item, parent, false);
        // Each item is at least a quarter of the parent's measured width, e.g. 200px in an 800px
        // parent. An unmeasured parent gives 0 and no floor.
        view.setMinimumWidth(parent.getMeasuredWidth() / 4);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        com.bumptech.glide.Glide.with(context).load(statuses.get(position).path).into(statusViewHolder.image);
        // The handler looks the status up by the position passed to this bind call.
        statusViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if the selected status is an image file
                if (HomeActivity.isImageFile(statuses.get(position).path)) {
                    Intent intent = new Intent(context, StatusViewActivity.class);
                    intent.putExtra("data", statuses.get(position).path);
                    intent.putExtra("delete", true);
                    context.startActivity(intent);
                    // Returning here keeps an image tap from also opening the video player below.
                    return;
                }
                
                // If not an image, it's a video
                Intent videoPlayerIntent = new Intent(context, VideoPlayerActivity.class);
                // The video screen reads the path under "path", while the image screen above reads
                // it under "data".
                videoPlayerIntent.putExtra("path", statuses.get(position).path)
                        .putExtra("delete", true);
                context.startActivity(videoPlayerIntent);
            }
        });
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;

        public StatusViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
