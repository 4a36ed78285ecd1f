/*
 * Adds equal spacing around grid cells based on each item's column, either including the outer
 * edges or only between cells.
 */
package app.status.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StatusGridSpacing extends RecyclerView.ItemDecoration  {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public StatusGridSpacing(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getAdapterPosition returns -1 while an update is pending, and Java's % then gives column
        // -1.
        int position = parent.getChildViewHolder(view) != null ? parent.getChildViewHolder(view).getAdapterPosition() : -1; // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With includeEdge, each cell's left plus the previous cell's right equals spacing.
            // Example with spanCount 2 and spacing 30: column 0 gets left 30 and right 15, column
            // 1 gets left 15 and right 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
