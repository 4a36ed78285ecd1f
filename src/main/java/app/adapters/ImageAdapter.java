package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;
import com.lanrovia.model.ImageJsonData;

import java.util.ArrayList;

/**
 * One card per image slot. It shows the chosen image if there is one, otherwise the slot's default
 * image with a plus icon.
 */
public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ImageJsonData> images;

    // Constructor to initialize the context and images list
    public ImageAdapter(Context context, ArrayList<ImageJsonData> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item in the RecyclerView
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout_image_list, parent, false);
        return new ImageViewHolder(view); // Return a new ViewHolder for the inflated view
    }

    @Override
    public int getItemCount() {
        return images.size(); // Return the total number of items
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        // Check if there is a selected path for the image
        if (images.get(position).getSelectedPath() == null) {
            // Load the image from the default path
            com.bumptech.glide.Glide.with(context)
               .load(images.get(position).getImagePath())
               .into(viewHolder.videoImage);
            // A null selected path means the slot is still unfilled.
            viewHolder.plusIcon.setVisibility(View.VISIBLE); // Show the plus icon
        } else {
            // Load the image from the selected path
            com.bumptech.glide.Glide.with(context)
               .load(images.get(position).getSelectedPath())
               .into(viewHolder.videoImage);
            // Both branches must set plusIcon visibility, because a recycled holder keeps its
            // previous state.
            viewHolder.plusIcon.setVisibility(View.GONE); // Hide the plus icon
        }

        // Set click listener for the card layout
        viewHolder.cardLayout.setOnClickListener(new ImagePickClickListener(this, viewHolder));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardLayout;
        public ImageView plusIcon, videoImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.cv_parent_layout); // Initialize the card layout
            plusIcon = itemView.findViewById(R.id.iv_plus); // Initialize the plus icon
            videoImage = itemView.findViewById(R.id.iv_video_image); // Initialize the video image view
        }
    }
}
