/*
 * Shows a list of video categories, each row with an image loaded by Glide from the category's
 * image URL and the category name. Rows are bound from the shared categories list. Taps go through
 * CategoryClickListener, which reads the category from the same list at click time and hands it to
 * the OnCategoryClickListener given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;
import com.lanrovia.model.VideoCategoryData;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoCategoryData> categories;
    public OnCategoryClickListener clickListener;

    public CategoryAdapter(Context context, ArrayList<VideoCategoryData> categories, OnCategoryClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the category layout
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout_category_list, parent, false);
        // Sets a floor of one fifth of the parent's measured width, so a 1000px-wide parent gives
        // each row at least 200px. If the parent has not been measured yet, this is 0 and adds no
        // floor.
        view.setMinimumWidth(parent.getMeasuredWidth() / 5);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        VideoCategoryData category = categories.get(position);

        // Load category image
        com.bumptech.glide.Glide.with(context)
           .load(category.getImageUrl())
           .into(viewHolder.icon);

        viewHolder.titleText.setText(category.getName());
        // A new listener is set on each bind, so a recycled row takes the handler for its current
        // holder rather than keeping the previous one.
        viewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(VideoCategoryData category);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public LinearLayout mainLayout;
        public ImageView icon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_category_title);
            mainLayout = itemView.findViewById(R.id.layout_main);
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
