/*
 * Filters the search adapter's videos by a case-insensitive substring match on the title and hands
 * the matches back to the adapter for display. performFiltering builds the result list, and
 * publishResults stores it in the adapter's filteredVideos and redraws the list.
 */
package app.adapters;

import android.widget.Filter;

import com.lanrovia.model.ModelVideoList;

import java.util.ArrayList;

public class SearchFilter extends Filter {

    public final VideoSearchAdapter adapter;

    public SearchFilter(VideoSearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ModelVideoList> filteredVideos;

        String filterPattern = constraint.toString();

        // An empty query shows the full list again
        if (filterPattern.isEmpty()) {
            // The source list itself is returned here, not a copy.
            filteredVideos = adapter.videos;
        } else {
            filteredVideos = new ArrayList<>();
            for (final ModelVideoList item : adapter.videos) {
                // Both sides are lower-cased for each item, so "Cat" matches "black cat"; matches
                // keep the source order.
                if (item.getTitle().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredVideos.add(item);
                }
            }
        }

        final FilterResults results = new FilterResults();
        results.values = filteredVideos;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds because performFiltering always stores an ArrayList of videos in values.
        adapter.filteredVideos = (ArrayList<ModelVideoList>) results.values;
        adapter.notifyDataSetChanged();

    }
}
