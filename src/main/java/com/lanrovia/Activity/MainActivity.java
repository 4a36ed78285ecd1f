/*
 * Home screen that shows a horizontal row of video categories above a two-column grid of videos
 * from the first category, with paging as the grid is scrolled. onCreate picks a data source:
 * cached JSON read through AssetFileUtils, or network calls through APIInterface whose results go
 * to callback classes that receive this activity. Cached data flows through loadCachedCategories,
 * then loadCachedVideos, then applyMediaPaths and setupRecyclerViews. categoryList must hold at
 * least one entry before any video load, since every video load reads index 0. The failure
 * branches of the two cache loaders show the try-again layout and restore touch input, and the
 * drawer, search, filter, share, rate and status-download actions go through handleClick.
 */
package com.lanrovia.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.lanrovia.MyApplication;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoByCatModel;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.model.VideoDataModel;
import com.lanrovia.statussave.WhatsappActivity;
import com.lanrovia.webservice.APIInterface;

import app.adapters.CategoryAdapter;
import app.adapters.VideoListAdapter;
import app.listeners.HomeDrawerToggle;
import app.listeners.MainCategoryPageCallback;
import app.listeners.MainVideoByCatCallback;
import app.listeners.MainVideoDataCallback;
import app.storage.AssetFileUtils;
import app.resources.dimen.core.utils.ApiClientUtils;

import java.util.ArrayList;

/**
 * Implements the adapter listeners so the CategoryAdapter and VideoListAdapter built in
 * setupRecyclerViews can call back into this activity.
 */
public class MainActivity extends AppCompatActivity implements VideoListAdapter.VideoItemListener, CategoryAdapter.OnCategoryClickListener {
    /**
     * Set in onCreate. handleClick and setupRecyclerViews use it as the context for intents and
     * the video adapter, so it must be assigned before either runs.
     */
    public static MainActivity instance;
    public ImageView imgFilter, imgDownload;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ProgressBar progressVideoList, loadMoreProgress;
    public AdView adView;
    public String selectedCategory = "popular";
    public RecyclerView rvCategoryList, rvVideoList;
    /**
     * Holds the model parsed by loadCachedCategories, stored even when the parse gives null.
     */
    public VideoDataModel videoDataModel;
    /**
     * Replaced as a whole by loadCachedCategories. Index 0 is the category whose videos are read
     * from cache, fetched and paged into the grid.
     */
    public ArrayList<VideoCategoryData> categoryList = new ArrayList<>();
    /**
     * Replaced by loadCachedVideos with the parsed page. applyMediaPaths rewrites its entries in
     * place, and the scroll listener compares positions against its size.
     */
    public ArrayList<ModelVideoList> videoList = new ArrayList<>();
    public LinearLayout layoutTryAgain;
    public APIInterface apiService;
    public TextView btnTryAgain;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public VideoListAdapter videoListAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * While either flag is true, scrolling to the end of the grid starts no page request.
     * isLoadingMore is set just before each request.
     */
    public boolean isLoadingMore = false, isLastPage = false;
    public InterstitialAd interstitialAd;
    /**
     * Page index sent with the load-more request. loadCachedVideos sets it to 2.
     */
    public int pageNumber = 1;
    /**
     * Armed by the first back press and cleared 2000 ms later by a posted runnable.
     */
    public boolean backPressedOnce = false;

    /**
     * Loads the cached categories for the given activity.
     *
     * @param activity The MainActivity instance
     */
    public static void reloadCategoryData(MainActivity activity) {
        activity.loadCachedCategories();
    }

    /**
     * Loads the cached videos of the first category for the given activity.
     *
     * @param activity The MainActivity instance
     */
    public static void reloadVideoList(MainActivity activity) {
        activity.loadCachedVideos();
    }

    /**
     * Dispatches by view id. Ids not listed below do nothing.
     */
    public void handleClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                // Toggles the start-edge drawer, closing it when open rather than always opening
                // it.
                boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
                if (isDrawerOpen)
                    drawerLayout.closeDrawer(Gravity.START);
                else drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.img_filter:
                // Passes the whole current categoryList as the categoryList extra.
                startActivity(new Intent(instance, CategoryListActivity.class).putExtra("categoryList", categoryList));
                break;
            case R.id.ll_my_video_nav:
                startActivity(new Intent(this, MyVideosActivity.class));
                break;
            case R.id.ll_privacy_policy_nav:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            case R.id.ll_share_app_nav:
                // Any exception while building or launching the chooser is printed and the tap is
                // dropped. The shared text ends with a store page link built from this app's
                // package name.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Status");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_rate_app_nav:
                // The market scheme needs an installed app to resolve it. When none does,
                // ActivityNotFoundException leads to a toast instead of a crash.
                String url = "market://details?id=" + this.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException error) {
                    Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.downloadImg:
                // Without write access the tap only starts a permission request with code 152. The
                // status screen opens on a later tap, once access is granted.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 152);
                } else {
                    intent = new Intent(instance, WhatsappActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.img_search:
                // Search opens only when there are videos, and it receives the current list as the
                // videoList extra.
                if (videoList != null && videoList.size() > 0) {
                    intent = new Intent(instance, SearchActivity.class).putExtra("videoList", videoList);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * While set, the whole window receives no touch events. Only a call with false restores input,
     * which each branch that shows the try-again layout makes first.
     */
    public void setTouchBlocked(boolean blocked) {
        if (blocked) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first goes to the dispatcher. For example, presses
        // at 0 ms and 1500 ms take the exit path, while presses at 0 ms and 2500 ms each only show
        // the toast, because the runnable cleared the flag at 2000 ms.
        if (backPressedOnce) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Handler() binds to the looper of the current thread, the main thread here, so the
            // flag is reset on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        rvVideoList = findViewById(R.id.rv_video_list);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        imgFilter = findViewById(R.id.img_filter);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout_home);
        navigationView = findViewById(R.id.nav_view);
        rvCategoryList = findViewById(R.id.rvCategoryList);
        imgDownload = findViewById(R.id.downloadImg);
        layoutTryAgain = findViewById(R.id.layout_try_again);
        // Must be set before the cache loads below, since setupRecyclerViews passes instance to
        // the video adapter.
        instance = this;

        // The interstitial is loaded up front, and onAdClosed starts a new load after each close
        // so another ad is on its way.
        interstitialAd = new InterstitialAd(this);
        interstitialAd
                .setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        interstitialAd
                .loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd
                        .loadAd(new AdRequest.Builder().build());
            }
        });

        progressVideoList = findViewById(R.id.progress_video_list);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        HomeDrawerToggle drawerToggle = new HomeDrawerToggle(MainActivity.this, this, drawerLayout,
                toolbar, R.string.openDrawer, R.string.closeDrawer);
        drawerLayout.setDrawerListener(drawerToggle);
        Bundle params = new Bundle();
        params.putString("screen_name", "Main Screen");
        params.putString("full_text", "All video list by sorting screen opened");
        // apiService must exist before fetchCategories or any video request, and both the online
        // and cached branches below can reach one.
        apiService = ApiClientUtils.getClient().create(APIInterface.class);

        // Read here only to choose a branch. loadCachedCategories reads the file again itself.
        String allTabJson = AssetFileUtils.readAllTabJson(this);

        // Check online status and cache
        boolean isOnline = ApiClientUtils.isOnline(this);
        // When the device is online but MyApplication.adsReady is false, categories come from the
        // network even if the cache file exists.
        if (isOnline) {
            if (MyApplication.adsReady && allTabJson != null) {
                // Online + cache: use cached data
                loadCachedCategories();
            } else {
                // Otherwise load the categories from the API
                fetchCategories(false);
            }
        } else {
            // Offline
            if (allTabJson == null) {
                // Offline + no cache: show "try again" layout
                layoutTryAgain.setVisibility(View.VISIBLE);
            } else {
                // Offline + cache: use cached data
                loadCachedCategories();
            }
        }

        btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry runs only when the device is online. Otherwise the tap does nothing.
                if (ApiClientUtils.isOnline(MainActivity.this)) {
                    layoutTryAgain.setVisibility(View.GONE);
                    fetchCategories(false);
                }
            }
        });
    }

    /**
     * Loads and parses cached category data and triggers video fetch if available.
     */
    public final void loadCachedCategories() {
        // Rereads the cache file instead of reusing the string read in onCreate. Any failure
        // shows the try-again layout with touches enabled. categoryList.get(0) needs at least one
        // category in the parsed data.
        String allTabJson = AssetFileUtils.readAllTabJson(MainActivity.this);
        if (allTabJson != null) {
            VideoDataModel videoDataModel = new Gson().fromJson(allTabJson, VideoDataModel.class);
            this.videoDataModel = videoDataModel;
            if (videoDataModel != null) {
                // getData().getData() is not null-checked, so the parsed model must contain both
                // nested data levels.
                categoryList = videoDataModel.getData().getData();
                // Resets each category's entries in the shared MyApplication maps to not fetched,
                // page 1 and no videos. Names are the keys, so two categories with the same name
                // share one entry.
                for (VideoCategoryData category : categoryList) {
                    MyApplication.categoryFetched.put(category.getName(), false);
                    MyApplication.categoryPages.put(category.getName(), 1);
                    MyApplication.categoryVideos.put(category.getName(), null);
                }
                // Only the first category's cache file decides the next step: use the cached
                // videos, otherwise fetch from the network when online, otherwise show the
                // try-again layout.
                String categoryJson = AssetFileUtils.readJson(MainActivity.this, categoryList.get(0).getName());
                if (categoryJson != null) {
                    loadCachedVideos();
                } else if (ApiClientUtils.isOnline(this)) {
                    fetchVideosByCategory();
                } else {
                    setTouchBlocked(false);
                    layoutTryAgain.setVisibility(View.VISIBLE);
                }
            } else {
                setTouchBlocked(false);
                layoutTryAgain.setVisibility(View.VISIBLE);
            }
        } else {
            setTouchBlocked(false);
            layoutTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches video data from the API for the first category.
     */
    public final void fetchVideosByCategory() {
        // Touches are blocked only while the grid is still empty, so a list already on screen
        // stays usable during the request.
        progressVideoList.setVisibility(View.VISIBLE);
        if (videoList != null && videoList.size() > 0)
            setTouchBlocked(false);
        else
            setTouchBlocked(true);
        // Always asks for page 1 of the first category. MainVideoByCatCallback receives this
        // activity to handle the response.
        apiService.getVideoByCat("2", "1", "" + categoryList.get(0).getId())
                .enqueue(new MainVideoByCatCallback(MainActivity.this));
    }

    /**
     * Loads and parses cached video data and updates the video list.
     */
    public final void loadCachedVideos() {
        // Reads the same first-category cache file that loadCachedCategories checked.
        String categoryJson = AssetFileUtils.readJson(MainActivity.this, categoryList.get(0).getName());
        if (categoryJson != null) {
            VideoByCatModel videoByCatModel = new Gson().fromJson(categoryJson, VideoByCatModel.class);
            if (videoByCatModel != null) {
                // Setting pageNumber to 2 makes the first load-more request from the scroll
                // listener ask for page 2.
                pageNumber = 2;
                VideoByCatModel.Data data = videoByCatModel.getData();
                videoList = data.getData();
                // Paths must be applied before the adapters are built, since the video adapter
                // receives this same list.
                applyMediaPaths(data);
                setupRecyclerViews();
                progressVideoList.setVisibility(View.GONE);
                setTouchBlocked(false);
            } else {
                setTouchBlocked(false);
                layoutTryAgain.setVisibility(View.VISIBLE);
            }
        } else {
            setTouchBlocked(false);
            layoutTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies thumbnail, ZIP, and video paths to the video list.
     *
     * @param data VideoByCatModel.Data containing paths
     */
    public final void applyMediaPaths(VideoByCatModel.Data data) {
        // Rewrites entries in place, so it must run once per freshly parsed list, because a second
        // pass would prefix the paths again. Example: thumbPath "thumbs" and thumbUrl "a.jpg" give
        // "thumbs/a.jpg".
        for (int i = 0; i < videoList.size(); i++) {
            // setZip keeps the bare ZIP name, so it must run before setZipUrl replaces zipUrl with
            // the full path.
            videoList.get(i).setZip(videoList.get(i).getZipUrl());
            videoList.get(i).setThumbUrl(data.getThumbPath() + "/" + videoList.get(i).getThumbUrl());
            videoList.get(i).setZipUrl(data.getZipPath() + "/" + videoList.get(i).getZipUrl());
            videoList.get(i).setVideoUrl(data.getVideoPath() + "/" + videoList.get(i).getVideoUrl());
        }
    }

    /**
     * Sets up RecyclerViews for categories and video lists with adapters and listeners.
     */
    public void setupRecyclerViews() {
        // Builds new adapters over the current lists on each call, so the views show whatever
        // categoryList and videoList hold at that moment.
        if (videoList != null) {
            // Category RecyclerView setup
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvCategoryList.setLayoutManager(linearLayoutManager);
            rvCategoryList.setHasFixedSize(false);
            categoryAdapter = new CategoryAdapter(this, categoryList, MainActivity.this);
            rvCategoryList.setAdapter(categoryAdapter);
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvCategoryList.setLayoutManager(linearLayoutManager);
            rvCategoryList.setHasFixedSize(false);
            categoryAdapter = new CategoryAdapter(this, categoryList, MainActivity.this);
            rvCategoryList.setAdapter(categoryAdapter);

            // Video RecyclerView setup
            staggeredLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            rvVideoList.setLayoutManager(staggeredLayoutManager);
            videoListAdapter = new VideoListAdapter(videoList, instance, this);
            rvVideoList.setAdapter(videoListAdapter);
            rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (staggeredLayoutManager != null) {
                        // findLastVisibleItemPositions returns one position per column. The
                        // later of the two columns' last visible positions is compared with the
                        // last index, videoList.size() - 1.
                        int[] lastPositions = staggeredLayoutManager.findLastVisibleItemPositions(null);
                        int currentPosition = Math.max(lastPositions[0], lastPositions[1]);
                        Log.e("CurrentPos", currentPosition + "");
                        if (!isLastPage && !isLoadingMore) {
                            // Example: with 20 videos and last visible positions 17 and 19, the
                            // max 19 reaches index 19 and starts a load. isLoadingMore then blocks
                            // further requests while it stays true.
                            if (currentPosition >= (videoList.size() - 1)) {
                                // Load the next page of the first category
                                isLoadingMore = true;
                                loadMoreProgress.setVisibility(View.VISIBLE);
                                // Requests page pageNumber of the first category.
                                // MainCategoryPageCallback receives this activity to handle the
                                // page.
                                apiService.getVideoByCat("2", pageNumber + "", "" + categoryList.get(0).getId())
                                        .enqueue(new MainCategoryPageCallback(MainActivity.this));
                            }
                        }
                    }
                }
            });
        }
    }

    public void onLoadingDone() {
    }

    public void onVideoClicked() {
    }

    /**
     * isSkip is passed unchanged to MainVideoDataCallback, which receives this activity to handle
     * the category response.
     */
    public void fetchCategories(boolean isSkip) {
        apiService.getAllCategory("2")
                .enqueue(new MainVideoDataCallback(MainActivity.this, isSkip));
    }

    @Override
    public void onCategoryClick(VideoCategoryData model) {
        // Opens CategoryDataActivity with the tapped category as the categoryObject extra.
        startActivity(new Intent(this, CategoryDataActivity.class)
                .putExtra("categoryObject", model));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate already builds the interstitial, so this runs only if interstitialAd has been
        // set to null since then, and it repeats the same setup.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd
                    .setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
            interstitialAd
                    .loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd
                            .loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }
}
