/*
 * Shows a two-column grid for searching videos that the launching intent passes in. onCreate binds
 * the views and reads the list from the "videoList" serializable extra when the intent has any
 * extras. It then hands that list to a VideoSearchAdapter, which also gets this activity as its
 * SearchItemListener. Focus and text changes on the search field go to listener objects built with
 * this activity, so they can reach its public fields such as the adapter and the list.
 */
package com.lanrovia.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import app.adapters.VideoSearchAdapter;
import app.listeners.SearchFocusListener;
import app.listeners.SearchTextWatcher;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements VideoSearchAdapter.SearchItemListener {

    public EditText searchInput;
    public RecyclerView trendingRecycler;
    public StaggeredGridLayoutManager layoutManager;
    public VideoSearchAdapter adapter;
    /**
     * Starts empty so the adapter has a list when the intent carries no extras at all. When extras
     * exist, this field is replaced by the intent's list rather than filled.
     */
    public ArrayList<ModelVideoList> videoList = new ArrayList<>();

    public ImageView backButton;
    public TextView trendingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        trendingRecycler = findViewById(R.id.recycler_trending);

        searchInput = findViewById(R.id.et_search);
        backButton = findViewById(R.id.ib_back);
        trendingText = findViewById(R.id.text_trending);

        Bundle firebaseBunble = new Bundle();
        firebaseBunble.putString("screen_name", "Search Screen");
        firebaseBunble.putString("full_text", "Search video from all videos screen opened");
        if (getIntent().getExtras() != null) {
            videoList = (ArrayList<ModelVideoList>) getIntent().getSerializableExtra("videoList");
        }

        // Two spans stacked vertically, so cells of differing height pack into two columns without
        // row gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        trendingRecycler.setLayoutManager(layoutManager);
        adapter = new VideoSearchAdapter(videoList, this, this);
        trendingRecycler.setAdapter(adapter);

        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                ;
            }
        });

    }

    public void resetResults() {
    }
}
