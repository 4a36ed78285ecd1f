/*
 * Shows the videos of one category in a two-column staggered grid. loadVideos picks the source:
 * the in-memory list kept in MyApplication for this category, then JSON saved through
 * AssetFileUtils, then the server. fetchVideosFromServer saves the first page as JSON and calls
 * loadVideos(false), which reads it back through loadVideosFromCache, so server and saved data
 * take one path. That path turns file names into full URLs, stores the list and next page in
 * MyApplication's maps and inserts ad placeholders. showVideoList binds the adapter and a scroll
 * listener that requests further pages.
 */
package com.lanrovia.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.lanrovia.MyApplication;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoByCatModel;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.webservice.APIInterface;

import com.google.android.gms.ads.AdRequest;
import app.resources.dimen.core.utils.ApiClientUtils;
import app.adapters.CategoryVideoAdapter;
import app.listeners.CategoryDataCallback;
import app.storage.AssetFileUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDataActivity extends AppCompatActivity implements CategoryVideoAdapter.CategoryItemListener {
    public static CategoryDataActivity instance;
    public Toolbar toolbar;
    public ImageView backButton, filterButton;
    public TextView titleView;
    public RecyclerView videoList;
    public APIInterface apiService;
    public RelativeLayout loadingLayout;
    public LinearLayout retryLayout;
    public StaggeredGridLayoutManager layoutManager;
    public CategoryVideoAdapter adapter;
    public VideoCategoryData category;
    public ArrayList<ModelVideoList> videos = new ArrayList<>();
    public boolean isLoadingMore = false;  // To prevent duplicate loading calls
    public boolean isLastPage = false;
    /**
     * currentPage is the page number sent with the next load-more request, 2 after the first page
     * is loaded; adsInserted counts placeholders added by this activity, and the limit of two
     * applies to that running count.
     */
    public int currentPage = 1, adsInserted = 0;
    public AdView bannerAd;
    public ProgressBar loadMoreProgress;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_data);

        titleView = findViewById(R.id.text_title);
        filterButton = findViewById(R.id.ib_filter);
        videoList = findViewById(R.id.rv_video_list);
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.ib_back);
        retryLayout = findViewById(R.id.llRetry);
        loadingLayout = findViewById(R.id.rl_load_sound_activity);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        bannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Read later by the retry click's online check and passed as the adapter's context.
        instance = this;

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Video list by Category Screen");
        bundle.putString("full_text", "List of videos filtered by category screen opened");

        if (getIntent() != null) {
            // The key must match the extra that CategoryListActivity puts when a category is
            // tapped.
            category = (VideoCategoryData) getIntent().getSerializableExtra("categoryObject");
        }

        apiService = ApiClientUtils.getClient().create(APIInterface.class);

        titleView.setText(category.getName());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loader and runs loadVideos(true) again, which may go back to the
                // server.
                if (ApiClientUtils.isOnline(instance)) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.GONE);
                    loadVideos(true);
                } else
                    Toast.makeText(CategoryDataActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
            }
        });

        loadVideos(true);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public final void loadVideos(boolean retry) {
        if (MyApplication.categoryVideos.get(category.getName()) != null && MyApplication.categoryVideos.get(category.getName()).size() > 0) {
            // videos becomes a copy of the list stored in MyApplication.categoryVideos, so the
            // clear and addAll below leave the shared list, which home's row holds, as it is.
            videos = new ArrayList<>(MyApplication.categoryVideos.get(category.getName()));
            // loadVideosFromCache puts the list and its page number into MyApplication together.
            currentPage = MyApplication.categoryPages.get(category.getName());
            // Insert an ad placeholder before every fifth item, at most two in total
            ArrayList<ModelVideoList> viewNativeFbList = new ArrayList<>();
            for (int k = 0; k < videos.size(); k++) {
                // The stored list keeps the slots of an earlier visit; they are placed afresh.
                if (videos.get(k).isAd()) continue;
                viewNativeFbList.add(videos.get(k));
                // The check runs after each add, so with ten videos the placeholders land at
                // positions 4 and 9 of the new list: sizes 4 and 9 make size + 1 a multiple of 5.
                if (((viewNativeFbList.size() + 1) % 5) == 0 && adsInserted < 2) {
                    Log.d("InserFb", "Add : " + k);
                    ModelVideoList nad = new ModelVideoList();
                    nad.setAd(true);
                    viewNativeFbList.add(nad);
                    adsInserted++;
                }
            }
            videos.clear();
            videos.addAll(viewNativeFbList);
            showVideoList();
        } else {
            // With saved JSON, it is reused once categoryFetched marks this category, or on the
            // non-retry call made after a fetch; otherwise the server is asked.
            if (AssetFileUtils.readJson(CategoryDataActivity.this, category.getName()) != null) {
                if (MyApplication.categoryFetched.get(category.getName()) || !retry) {
                    loadVideosFromCache();
                    return;
                }
            } else if (!retry) {
                // A non-retry call that finds no saved JSON means the fetch left nothing to show,
                // so the retry view replaces the loader.
                loadingLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
                return;
            }
            fetchVideosFromServer();

        }
    }

    public final void loadVideosFromCache() {
        VideoByCatModel videoResponse;
        String serverResponse = AssetFileUtils.readJson(CategoryDataActivity.this, category.getName());
        if (serverResponse != null) {
            // The saved text is the Gson form of a server response body, so it parses back into
            // the same model.
            videoResponse = new Gson().fromJson(serverResponse, VideoByCatModel.class);
            if (videoResponse != null) {
                ArrayList<ModelVideoList> videoList = videoResponse.getData().getData();
                videos = new ArrayList<>();
                videos.clear();
                if (videoList != null) {
                    videos.addAll(videoList);
                    // The map holds this same list object, so the clear and addAll below also put
                    // the placeholders into the stored list.
                    MyApplication.categoryVideos.put(category.getName(), videos);
                    MyApplication.categoryPages.put(category.getName(), 2);
                    currentPage = 2;
                    VideoByCatModel.Data data = videoResponse.getData();
                    ArrayList<ModelVideoList> viewNativeFbList = new ArrayList<>();
                    for (int i = 0; i < videos.size(); i++) {
                        // Keeps the bare zip name before zipUrl is prefixed with its path.
                        videos.get(i).setZip(videos.get(i).getZipUrl());
                        // Each name is joined to the response's base path with a slash, e.g. base
                        // "thumbs" and name "a.jpg" give "thumbs/a.jpg"; the stored list keeps the
                        // joined values, so the in-memory branch of loadVideos never joins them
                        // again.
                        videos.get(i).setThumbUrl(data.getThumbPath() + "/" + videos.get(i).getThumbUrl());
                        videos.get(i).setZipUrl(data.getZipPath() + "/" + videos.get(i).getZipUrl());
                        videos.get(i).setVideoUrl(data.getVideoPath() + "/" + videos.get(i).getVideoUrl());
                        viewNativeFbList.add(videos.get(i));
                        if (((viewNativeFbList.size() + 1) % 5) == 0 && adsInserted < 2) {
                            Log.d("InserFb", "Add : " + i);
                            ModelVideoList nad = new ModelVideoList();
                            nad.setAd(true);
                            viewNativeFbList.add(nad);
                            adsInserted++;
                        }
                    }
                    videos.clear();
                    videos.addAll(viewNativeFbList);
                    showVideoList();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No saved JSON for this category, so the retry view is shown.
            retryLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void showVideoList() {
        // A new layout manager and adapter are made on each call and bound to the current videos
        // list.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        adapter = new CategoryVideoAdapter(instance, videos, this);
        videoList.setAdapter(adapter);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager != null) {
                    int[] lastVisibleItemPosition = layoutManager.findLastVisibleItemPositions(null);
                    Log.e("CurrentPos", lastVisibleItemPosition[0] + "");

                    // Load more data if at the end of the list
                    if (!isLastPage && !isLoadingMore &&
                            (lastVisibleItemPosition[0]) >= videos.size() - 5) {
                        // The flag keeps later scroll events from sending more requests while this
                        // one is in flight; the response goes to CategoryDataCallback with this
                        // activity.
                        isLoadingMore = true;  // Set the loading flag to true
                        loadMoreProgress.setVisibility(View.VISIBLE);
                        Call<VideoByCatModel> call = apiService.getVideoByCat("2", "" + currentPage, "" + category.getId());
                        call.enqueue(new CategoryDataCallback(CategoryDataActivity.this));
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void fetchVideosFromServer() {
        // Always asks for page 1; later pages come from the scroll listener using currentPage.
        Call<VideoByCatModel> call = ApiClientUtils.getClient().create(APIInterface.class).getVideoByCat("2", "" + 1, "" + category.getId());

        call.enqueue(new Callback<VideoByCatModel>() {
            @Override
            public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
                // A non-successful HTTP status falls back to saved JSON, as a failure does.
                if (response.isSuccessful()) {
                    // Marks the category fetched and sets the next page to 2 before saving, so the
                    // reload below takes the saved-JSON branch.
                    MyApplication.categoryFetched.put(category.getName(), true);
                    MyApplication.categoryPages.put(category.getName(), 2);
                    currentPage = 2;
                    // Saves the body as JSON under the category name, then loadVideos(false) reads
                    // it back through loadVideosFromCache.
                    AssetFileUtils.saveJson(CategoryDataActivity.this, new Gson().toJson(response.body()), category.getName());
                    loadVideos(false);
                } else {
                    loadVideosFromCache();
                }
            }


            @Override
            public void onFailure(Call<VideoByCatModel> call, Throwable t) {
                loadVideosFromCache();
            }
        });

    }


}
