/*
 * Shows search results as cards and supports filtering them by title. The source list is kept in
 * videos and the displayed list in filteredVideos. The SearchFilter returned by getFilter replaces
 * filteredVideos and refreshes the list, while count and bind both work on filteredVideos.
 * Thumbnails are sized to half the screen width with the video's aspect ratio and loaded with
 * Glide, and each card gets a SearchResultClickListener built from this adapter and the holder.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import java.util.ArrayList;

public class VideoSearchAdapter extends RecyclerView.Adapter implements Filterable {


    public Context context;
    /**
     * Both list initializers are replaced by the constructor argument.
     */
    public ArrayList<ModelVideoList> videos = new ArrayList<>();
    /**
     * Positions given to bind index into this list, not into videos.
     */
    public ArrayList<ModelVideoList> filteredVideos = new ArrayList<>();
    public SearchItemListener listener;

    @Override
    public int getItemCount() {
        return filteredVideos.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call, and it keeps only a reference to this adapter.
        return new SearchFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.row_layout_search_list,
                        parent, false);

        return new VideoViewHolder(view);

    }

    public class VideoViewHolder
            extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;
        public RelativeLayout imageContainer;
        public ImageView hotBadge;
        public ImageView newBadge;
        public ConstraintLayout nameLayout;

        public ImageView thumbnail;

        public VideoViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.tv_video_name);
            card = view.findViewById(R.id.cv_video_list);
            imageContainer = view.findViewById(R.id.imageRelative);
            hotBadge = view.findViewById(R.id.ivBackNewHot);
            newBadge = view.findViewById(R.id.ivNew);
            nameLayout = view.findViewById(R.id.layout_video_name);
            thumbnail = view.findViewById(R.id.video_list_thumb);


        }
    }

    public VideoSearchAdapter(ArrayList<ModelVideoList> videos, Context context,
                              SearchItemListener listener) {
        this.context = context;
        this.videos = videos;
        // Both fields start as the same list object, so the unfiltered state shows every video.
        this.filteredVideos = videos;
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            final int position) {




        final VideoViewHolder videoViewHolder = (VideoViewHolder)holder;

        // Reads from the filtered list, so the position refers to the current search result.
        ModelVideoList v = filteredVideos.get(position);

        videoViewHolder.title.setText(v.getTitle());

        // Two columns: half the screen width minus the margins, height keeps the video's aspect ratio
        int measuredWidth = Resources.getSystem().getDisplayMetrics().widthPixels/ 2;
        // Worked numbers: a 1080 px wide screen gives 540 here, and 8 dp is then subtracted from
        // that.
        measuredWidth = measuredWidth - app.resources.dimen.core.utils.ApiClientUtils.dpToPx(8.0 );

        int measuredHeight = measuredWidth - app.resources.dimen.core.utils.ApiClientUtils.dpToPx(5.0);
        // Same sizing as the main list: if the dpToPx calls return 24 and 15 on a 1080 px screen,
        // a 1280x720 video gets 516 by 501 * 720 / 1280 = 281 pixels.
        measuredHeight = ((measuredHeight) * v.getHeight()/v.getWidth());


        videoViewHolder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(measuredWidth, measuredHeight));

        com.bumptech.glide.Glide.with(context)
                .load(v.getThumbUrl())
                .into(videoViewHolder.thumbnail);

        videoViewHolder.card.setOnClickListener(new SearchResultClickListener(this, videoViewHolder));

    }


    /**
     * Marker type with no methods; the adapter only stores its instance.
     */
    public interface SearchItemListener {
    }


}
