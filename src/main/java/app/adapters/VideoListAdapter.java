/*
 * Shows the main video list, one card per ModelVideoList with its title and thumbnail. Each bind
 * sizes the thumbnail from the screen width and the video's own dimensions, loads the image with
 * Glide, and attaches a new VideoItemClickListener that reads this adapter's videos and listener.
 * All rows share one view type and one layout.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Taken from the constructor without copying; VideoItemClickListener also reads it by
     * position.
     */
    public ArrayList<ModelVideoList> videos;
    /**
     * Read by VideoItemClickListener, which casts it to MainActivity.
     */
    public VideoItemListener listener;
    /**
     * Twelve ARGB colors picked by position in a cycle; 0xFF in the top byte makes each one fully
     * opaque.
     */
    public final static List<Integer> colors = Arrays.asList(
            0xFF00AEE7, //1
            0xFFF70039, //2
            0xFFF7C500, //3
            0xFFAB1A1A, //4
            0xFFBD72BA,//5
            0xFFF08BAD, //6
            0xFFF75C5C, //7
            0xFFFF608C, //8
            0xFF4AD462, //9
            0xFF4D1AAB, //10
            0xFF921AAB, //11
            0xFFFFB74D//12
    );


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.row_layout_video_list,
                        parent, false);

        return new VideoRowHolder(view);

    }

    /**
     * Holds the row's child views, looked up once when the holder is created, so each bind only
     * sets content.
     */
    public class VideoRowHolder
            extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;
        public RelativeLayout imageContainer;
        public ImageView hotBadge;
        public ImageView newBadge;
        public ConstraintLayout nameLayout;

        public ImageView thumbnail;

        public VideoRowHolder(View view)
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

    public VideoListAdapter(ArrayList<ModelVideoList> videos, Context context,
                            VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            final int position) {
        VideoRowHolder rowHolder = (VideoRowHolder)holder;
        ModelVideoList v = videos.get(position);

        rowHolder.title.setText(v.getTitle());

        // Two columns: half the screen width minus the margins, height keeps the video's aspect ratio
        int measuredWidth = Resources.getSystem().getDisplayMetrics().widthPixels/ 2;
        // Worked numbers: a 1080 px wide screen gives 540 here, and 8 dp is then subtracted from
        // that.
        measuredWidth = measuredWidth - app.resources.dimen.core.utils.ApiClientUtils.dpToPx(8.0 );

        // Height follows the video's aspect ratio, applied to the width less 5 dp. If the two
        // dpToPx calls return 24 and 15 on a 1080 px screen, the width is 516, and a 1920x1080
        // video gives 501 * 1080 / 1920 = 281 after integer truncation.
        int measuredHeight = measuredWidth - app.resources.dimen.core.utils.ApiClientUtils.dpToPx(5.0);
        // Multiplying before dividing keeps the integer result close to the true ratio: dividing
        // 501 by 1920 first would give 0.
        measuredHeight = ((measuredHeight) * v.getHeight()/v.getWidth());


        // The new layout params replace any rules the thumbnail had inside its RelativeLayout.
        rowHolder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(measuredWidth, measuredHeight));

        // With twelve colors, position 13 gives index 1.
        int index = position % colors.size();


        if (v.getIsHot() || v.getIsNew()){
            rowHolder.hotBadge.setVisibility(View.GONE);
            rowHolder.newBadge.setVisibility(View.GONE);
            rowHolder.hotBadge.setColorFilter(colors.get(index));
        }
        else {
            rowHolder.hotBadge.setVisibility(View.GONE);
            rowHolder.newBadge.setVisibility(View.GONE);
        }


        com.bumptech.glide.Glide.with(context)
                .load(v.getThumbUrl())
                .into(rowHolder.thumbnail);

        // A new listener is created on each bind and holds this holder, so the position is
        // resolved when the click happens.
        rowHolder.card.setOnClickListener(new VideoItemClickListener(this, rowHolder));

    }

    public interface VideoItemListener {
    }

}
