/*
 * Lists the user's saved videos as cards half the screen wide, each thumbnail loaded by Glide from
 * the video file path and sized to keep the video's aspect ratio. Taps go through
 * MyVideosClickListener, which reads this adapter's videos list and callback.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;
import com.lanrovia.model.MyCreationVideoData;

import app.resources.dimen.core.utils.ApiClientUtils;

import java.io.File;
import java.util.ArrayList;

public class MyVideosAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MyCreationVideoData> videos;
    public MyVideosCallback callback;

    public MyVideosAdapter(ArrayList<MyCreationVideoData> videos, Context context, MyVideosCallback callback) {
        this.context = context;
        this.videos = videos;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout_video_list, parent, false);
        return new MyVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyVideoViewHolder viewHolder = (MyVideoViewHolder) holder;
        MyCreationVideoData video = videos.get(position);

        // The name strip is hidden on every bind, so rows show only the thumbnail.
        viewHolder.nameLayout.setVisibility(View.GONE);
        
        // Calculate dimensions for the thumbnail
        int availableWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - ApiClientUtils.dpToPx(8.0);
        // Width is half the screen less 8dp, and height scales the width less 5dp by height/width.
        // If dpToPx gives 24 and 15 for those, a 1080px screen and a 1080x1920 video give width
        // 516 and height 501*1920/1080 = 890 after integer division. A video width of 0 throws
        // ArithmeticException.
        viewHolder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(
                availableWidth,
                ((availableWidth - ApiClientUtils.dpToPx(5.0)) * video.getHeight()) / video.getWidth()
        ));

        // Load video thumbnail
        com.bumptech.glide.Glide.with(context).load(Uri.fromFile(new File(video.getFilePath()))).into(viewHolder.thumbnail);

        viewHolder.card.setOnClickListener(new MyVideosClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Declares no methods; MyVideosClickListener only null-checks the callback and casts it to
     * MyVideosActivity.
     */
    public interface MyVideosCallback {
    }

    public class MyVideoViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView thumbnail;
        public ConstraintLayout nameLayout;

        public MyVideoViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cv_video_list);
            thumbnail = itemView.findViewById(R.id.video_list_thumb);
            nameLayout = itemView.findViewById(R.id.layout_video_name);
        }
    }
}
