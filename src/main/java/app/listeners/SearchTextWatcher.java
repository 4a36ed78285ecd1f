/*
 * Keeps SearchActivity's results in step with its search box. On each change it shows the trending
 * label only while the box is empty, and runs a new SearchFilter over the activity's adapter with
 * the current text. Filtering is skipped until the activity has an adapter.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanrovia.Activity.SearchActivity;

import app.adapters.SearchFilter;
import app.adapters.VideoSearchAdapter;

/**
 * This class handles text changes for the search functionality.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box's current text rather than s, so both callbacks act on the same full
        // string.
        activity.trendingText.setVisibility(activity.searchInput.getText().toString().length() == 0 ? View.VISIBLE : View.GONE);
        if (activity.adapter != null) {
            VideoSearchAdapter adapter = activity.adapter;
            SearchFilter filter = new SearchFilter(adapter);
            String searchText = activity.searchInput.getText().toString();
            filter.filter(searchText);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Repeats the work of onTextChanged, so each edit toggles the label and filters twice.
        activity.trendingText.setVisibility(activity.searchInput.getText().toString().length() == 0 ? View.VISIBLE : View.GONE);
        if (activity.adapter != null) {
            VideoSearchAdapter adapter = activity.adapter;
            SearchFilter filter = new SearchFilter(adapter);
            String searchText = activity.searchInput.getText().toString();
            filter.filter(searchText);
        }
    }
}
