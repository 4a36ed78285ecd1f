package app.adapters;

import android.view.View;

import com.lanrovia.model.VideoCategoryData;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter; // The adapter instance
    public final CategoryAdapter.CategoryViewHolder holder; // The view holder for the item

    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter; // Initialize the adapter
        this.holder = holder; // Initialize the holder
    }

    /**
     * The category is read at click time from categories, indexed by the adapter position. With no listener
     * set, the click does nothing.
     */
    @Override
    public void onClick(View v) {
        // Check if there is a click listener set
        if (adapter.clickListener != null) {
            // Retrieve the clicked category using the holder position
            VideoCategoryData clickedCategory = adapter.categories.get(holder.getAdapterPosition());
            // Notify the listener of the clicked category
            adapter.clickListener.onCategoryClick(clickedCategory);
        }
    }
}
