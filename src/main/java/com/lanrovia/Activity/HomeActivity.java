/*
 * Runs the app's home screen: once storage write permission is granted it binds the views and
 * loads the category list and the first category's videos, and it lists files from the WhatsApp
 * statuses folder. Loading goes loadCategories to fetchCategories or loadOfflineCategories, then
 * loadVideosByCategory to fetchVideosByCategory or loadOfflineVideos, which fills three horizontal
 * rows and reveals the main content. Each step prefers JSON cached through AssetFileUtils and
 * falls back to the network or to a retry panel. Progress is shared through static MyApplication
 * state: the adsReady flag and the categoryFetched, categoryPages and categoryVideos maps keyed by
 * category name.
 */
package com.lanrovia.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.lanrovia.MyApplication;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoByCatModel;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.model.VideoDataModel;
import com.lanrovia.statussave.WhatsappActivity;
import com.lanrovia.webservice.APIInterface;

import app.resources.dimen.core.utils.ApiClientUtils;
import app.listeners.FileNewestFirstComparator;
import app.listeners.HomeAdLoadListener;
import app.listeners.HomeNativeAdLoadedListener;
import app.adapters.CategoryAdapter;
import app.adapters.HomeVideoAdapter;
import app.adapters.StatusAdapter;
import app.status.ui.StatusItem;
import app.storage.AssetFileUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives taps on category items through onCategoryClick and is handed to HomeVideoAdapter as its
 * callback.
 */
public class HomeActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener,
        HomeVideoAdapter.HomeActivityCallback {

    public AdLoader adLoader;
    public RecyclerView categoriesRecycler, newVideosRecycler, statusRecycler;
    public CategoryAdapter categoryAdapter;
    public HomeVideoAdapter newVideoAdapter;
    public StatusAdapter statusAdapter;
    /**
     * Videos of the first category. loadOfflineVideos replaces this list on each call and also
     * stores it in MyApplication.categoryVideos.
     */
    public ArrayList<ModelVideoList> newVideos;
    /**
     * Parsed category list, null until loadOfflineCategories succeeds. Index 0 feeds the
     * new-videos row, its cache key and the see-all button, so those paths need at least one
     * category.
     */
    public ArrayList<VideoCategoryData> categories;
    public FrameLayout nativeAdsLayout;
    public UnifiedNativeAdView nativeAdView;
    public LinearLayout retryLayout;
    public LinearLayout mainContentLayout;
    public RelativeLayout loadingLayout;
    public Button retryButton;
    /**
     * StatusAdapter keeps this same instance, so the list is cleared and refilled in place rather
     * than replaced.
     */
    public ArrayList<StatusItem> statusList = new ArrayList<>();
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable.
     */
    public boolean backPressedOnce = false;
    public RelativeLayout myCreationLayout, shareLayout, rateLayout, privacyLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Without permission nothing is bound and no ad is requested here. The request uses code
        // 152 and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 152);
        } else {

            // bindViews must run first: loadCategories and setClickListeners both use the fields
            // it assigns, and setClickListeners calls setOnClickListener on them.
            bindViews();
            loadCategories(true);

            setClickListeners();
            // The native ad container starts hidden.
            nativeAdsLayout = findViewById(R.id.flNativeAds);
            nativeAdsLayout.setVisibility(View.GONE);
            // Registering each asset view lets the ad SDK fill and track it inside this
            // UnifiedNativeAdView.
            nativeAdView = findViewById(R.id.ad_view);
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));


            // Native ad loader, assembled step by step
            String admob_native_id = getString(R.string.admob_native_id);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admob_native_id);

            HomeNativeAdLoadedListener nativeAdLoadedListener = new HomeNativeAdLoadedListener(this);
            adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);

            HomeAdLoadListener adListener = new HomeAdLoadListener(this);
            adLoaderBuilder.withAdListener(adListener);

            NativeAdOptions.Builder builder = new NativeAdOptions.Builder();

            VideoOptions.Builder builder1 = new VideoOptions.Builder();
            // Video ads in the native unit start with sound on.
            builder1.setStartMuted(false);
            builder.setVideoOptions(builder1.build());
            NativeAdOptions nativeAdOptions = builder.build();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
            adLoader = adLoaderBuilder.build();

            // The request runs asynchronously. Its results reach HomeNativeAdLoadedListener and
            // HomeAdLoadListener, both built with this activity.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reads the current permission state instead of grantResults and ignores requestCode, so a
        // grant from the seeAllStatus request also binds and reloads again. This path sets up no
        // native ad.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            bindViews();
            loadCategories(true);
            setClickListeners();

        } else {
            // A denied permission closes the screen.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within the 2000 ms window hands back to the dispatcher. Example: press at
        // 0 ms shows the toast, press at 1500 ms exits, a press at 2500 ms only shows the toast
        // again.
        if (backPressedOnce) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The no-argument Handler posts to the current thread's looper, which here is the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    public final void setClickListeners() {
        findViewById(R.id.seeAllNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first category as the "new" list, so it relies on categories having
                // been loaded.
                startActivity(new Intent(HomeActivity.this, CategoryDataActivity.class).putExtra("categoryObject", categories.get(0)));
            }
        });
        findViewById(R.id.seeAllStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked again at tap time because it may have changed since
                // onCreate.
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            152);
                } else {
                    startActivity(new Intent(HomeActivity.this, WhatsappActivity.class));
                }

            }
        });

        myCreationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MyVideosActivity.class));
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the chooser is swallowed, so a failure
                // shows nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareMessage = "Wing Video status maker";
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
                    String shareMessage1 = "\nLet me recommend you this application\n\n";
                    // The store link uses a fixed package id, while openMarket uses
                    // getPackageName().
                    shareMessage1 = shareMessage1 + "https://play.google.com/store/apps/details?id=" + "com.lanrovia" + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage1);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket(HomeActivity.this);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, PolicyActivity.class));
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a toast. Online, the loader replaces the retry panel and
                // loading restarts with network use allowed.
                if (ApiClientUtils.isOnline(HomeActivity.this)) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.GONE);
                    loadCategories(true);
                } else
                    Toast.makeText(HomeActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCategoryClick(VideoCategoryData videoCategoryData) {
        startActivity(new Intent(HomeActivity.this, CategoryDataActivity.class).putExtra("categoryObject", videoCategoryData));
    }

    public final void bindViews() {
        categoriesRecycler = findViewById(R.id.rvCategories);
        newVideosRecycler = findViewById(R.id.rvNewVideos);
        statusRecycler = findViewById(R.id.rvStatusSaver);
        retryLayout = findViewById(R.id.llRetry);
        retryButton = findViewById(R.id.btnRetry);
        mainContentLayout = findViewById(R.id.llMainContent);
        loadingLayout = findViewById(R.id.rl_load_sound_activity);
        myCreationLayout = findViewById(R.id.mycreation);
        shareLayout = findViewById(R.id.share);
        rateLayout = findViewById(R.id.rate);
        privacyLayout = findViewById(R.id.privacy);
    }


    /**
     * Decides between cache and network. flag false forbids the network. With a cache: adsReady
     * true or flag false parses the cache, otherwise it fetches. Without a cache: flag true
     * fetches, flag false shows retry. Example: first launch with a cache and adsReady false
     * fetches. After a successful fetch sets adsReady, a retry with flag true reads the cache
     * directly.
     */
    public final void loadCategories(boolean flag) {
        String offlineCat = AssetFileUtils.readAllTabJson(this);
        Log.e("offlineCat", "offlineCat : " + offlineCat);
        if (offlineCat != null) {
            Log.e("curTimeStamp", "" + String.valueOf(System.currentTimeMillis()));
            if (MyApplication.adsReady || !flag) {
                loadOfflineCategories();
            } else {
                fetchCategories();
            }
        } else {
            if (flag) {
                fetchCategories();
            } else {
                loadingLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static wrapper used from the Retrofit callback to reload with a chosen flag.
     */
    public static void refreshCategoriesFrom(HomeActivity homeActivity, boolean flag) {
        homeActivity.loadCategories(flag);
    }

    /**
     * Parses the cached category JSON and, when the list is present, moves on to the first
     * category's videos. A missing cache or a null inner list ends on the retry panel. A null
     * parse result leaves the views unchanged.
     */
    public final void loadOfflineCategories() {
        String offlineCat = AssetFileUtils.readAllTabJson(HomeActivity.this);
        if (offlineCat != null) {
            Gson gson = new Gson();
            VideoDataModel videoDataModel = gson.fromJson(offlineCat, VideoDataModel.class);
            if (videoDataModel != null) {
                ArrayList<VideoCategoryData> newCategories = videoDataModel.getData().getData();
                categories = new ArrayList<>();
                categories.clear();
                if (newCategories != null) {
                    categories.addAll(newCategories);
                    VideoDataModel.Data data = videoDataModel.getData();
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setImageUrl(data.getCatImgPath() + "/" + categories.get(i).getImageUrl());
                        // Each name needs an entry before loadVideosByCategory runs, because that
                        // method unboxes categoryFetched.get(...) into a boolean.
                        MyApplication.categoryFetched.put(categories.get(i).getName(), false);
                    }

                    loadVideosByCategory(true);

                    // Afterwards every category is recorded as unfetched, with page 1.
                    for (VideoCategoryData category : categories) {
                        MyApplication.categoryFetched.put(category.getName(), false);
                        MyApplication.categoryPages.put(category.getName(), 1);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            retryLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public final void fetchCategories() {
        APIInterface apiService = ApiClientUtils.getClient().create(APIInterface.class);
        Call<VideoDataModel> call = apiService.getAllCategory("2");
        call.enqueue(new Callback<VideoDataModel>() {
            @Override
            public void onResponse(Call<VideoDataModel> call, Response<VideoDataModel> response) {
                // Only a successful body is cached and then reloaded with flag false. A
                // non-successful response falls back as a network failure does.
                if (response.isSuccessful()) {
                    // Marks categories as fetched for this process, so later loadCategories(true)
                    // calls read the cache instead of the network.
                    MyApplication.adsReady = true;
                    Gson gson = new Gson();
                    String result = gson.toJson(response.body());
                    // The response body is serialized back to JSON and cached, so both the fresh
                    // and the offline paths parse the same stored text.
                    AssetFileUtils.saveAllTabJson(HomeActivity.this, result);
                    // Reloads with flag false so the new cache is parsed, and a missing cache
                    // shows retry instead of fetching again.
                    refreshCategoriesFrom(HomeActivity.this, false);
                } else {
                    // An unsuccessful response is handled like a network failure: the cache is
                    // used if present, otherwise the retry panel shows.
                    fallbackToOfflineCategories(HomeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<VideoDataModel> call, Throwable t) {
                fallbackToOfflineCategories(HomeActivity.this);
            }
        });
    }

    public static void fallbackToOfflineCategories(HomeActivity homeActivity) {
        homeActivity.loadOfflineCategories();
    }

    /**
     * Requests videos for the first category by id. On success that category is marked fetched
     * with page 2, and its cache is written under the category name.
     */
    public final void fetchVideosByCategory() {
        APIInterface apiService = ApiClientUtils.getClient().create(APIInterface.class);
        Call<VideoByCatModel> modelCall = apiService.getVideoByCat("2", "1", categories.get(0).getId() + "");
        modelCall.enqueue(new Callback<VideoByCatModel>() {
            @Override
            public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
                if (response.isSuccessful()) {
                    MyApplication.categoryFetched.put(categories.get(0).getName(), true);
                    MyApplication.categoryPages.put(categories.get(0).getName(), 2);
                    Gson gson = new Gson();
                    String result = gson.toJson(response.body());
                    AssetFileUtils.saveJson(HomeActivity.this, result, categories.get(0).getName());
                    // flag false makes loadVideosByCategory parse the cache just saved rather than
                    // request again.
                    loadVideosByCategory(false);
                } else {
                    fallbackToOfflineVideos(HomeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<VideoByCatModel> call, Throwable t) {
                // Network failure falls back to whatever video cache exists for the first
                // category.
                fallbackToOfflineVideos(HomeActivity.this);
            }
        });
    }

    public static void fallbackToOfflineVideos(HomeActivity homeActivity) {
        homeActivity.loadOfflineVideos();
    }

    /**
     * Same decision as loadCategories, but gated on the first category's categoryFetched entry.
     * Example: a cache present with the entry false and flag true still fetches. The same cache
     * with flag false is parsed directly.
     */
    public final void loadVideosByCategory(boolean flag) {
        String offlineCat = AssetFileUtils.readJson(HomeActivity.this, categories.get(0).getName());
        Log.e("offlineCat", "offlineCat : " + offlineCat);
        if (offlineCat != null) {
            if (MyApplication.categoryFetched.get(categories.get(0).getName()) || !flag) {
                loadOfflineVideos();
            } else {
                fetchVideosByCategory();
            }
        } else {
            if (flag) {
                fetchVideosByCategory();
            } else {
                loadingLayout.setVisibility(View.GONE);
                retryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses the first category's cached videos, expands their file names into URLs, rebuilds the
     * rows and reveals the main content. A missing cache or a null inner list shows retry.
     */
    public final void loadOfflineVideos() {
        String offlineCat = AssetFileUtils.readJson(HomeActivity.this, categories.get(0).getName());
        if (offlineCat != null) {
            Gson gson = new Gson();
            VideoByCatModel videoByCatModel = gson.fromJson(offlineCat, VideoByCatModel.class);
            if (videoByCatModel != null) {
                ArrayList<ModelVideoList> newVideoList = videoByCatModel.getData().getData();
                newVideos = new ArrayList<>();
                newVideos.clear();
                if (newVideoList != null) {
                    newVideos.addAll(newVideoList);
                    MyApplication.categoryVideos.put(categories.get(0).getName(), newVideos);
                    MyApplication.categoryPages.put(categories.get(0).getName(), 2);
                    VideoByCatModel.Data data = videoByCatModel.getData();
                    for (int i = 0; i < newVideos.size(); i++) {
                        newVideos.get(i).setZip(newVideos.get(i).getZipUrl());
                        newVideos.get(i).setThumbUrl(data.getThumbPath() + "/" + newVideos.get(i).getThumbUrl());
                        newVideos.get(i).setZipUrl(data.getZipPath() + "/" + newVideos.get(i).getZipUrl());
                        newVideos.get(i).setVideoUrl(data.getVideoPath() + "/" + newVideos.get(i).getVideoUrl());
                    }

                    // Both row adapters are rebuilt on every call.
                    LinearLayoutManager manager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    categoriesRecycler.setLayoutManager(manager);
                    categoriesRecycler.setHasFixedSize(false);
                    categoryAdapter = new CategoryAdapter(HomeActivity.this, categories, this);
                    categoriesRecycler.setAdapter(categoryAdapter);

                    LinearLayoutManager manager2 = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    newVideosRecycler.setLayoutManager(manager2);
                    newVideosRecycler.setHasFixedSize(false);
                    newVideoAdapter = new HomeVideoAdapter(HomeActivity.this, newVideos, this, categories.get(0));
                    newVideosRecycler.setAdapter(newVideoAdapter);

                    // Collect the saved WhatsApp statuses for the status row
                    statusList.clear();
                    // Statuses are read from a fixed folder under the external storage root.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/WhatsApp/Media/.Statuses/";
                    File dir = new File(path);

                    // A null from listFiles, or any other failure while listing, ends in the
                    // catch, leaving statusList empty or partly filled.
                    try {
                        if (dir.isDirectory() == true) {
                            File[] fileArray = dir.listFiles();
                            // The files are ordered by FileNewestFirstComparator before the items
                            // are built.
                            Arrays.sort(fileArray, new FileNewestFirstComparator(HomeActivity.this));
                            for (int i1 = 0; i1 < fileArray.length; i1++) {
                                StatusItem item = new StatusItem();
                                item.name = fileArray[i1].getName();
                                item.path = fileArray[i1].getAbsolutePath();
                                // The image flag comes from the file name only. The file's
                                // contents are not read.
                                item.isImage = HomeActivity.isImageFile(fileArray[i1].getAbsolutePath());
                                statusList.add(item);
                            }

                        }


                    } catch (Exception e1) {

                        Log.e("mye", "copyAllStatusIntoFile " + e1);
                    }

                    // The status adapter is created once. Later calls only notify it, since it
                    // already holds statusList.
                    if (statusAdapter != null) {
                        statusAdapter.notifyDataSetChanged();
                    } else {
                        LinearLayoutManager manager1 = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        statusRecycler.setLayoutManager(manager1);
                        statusRecycler.setHasFixedSize(false);
                        statusAdapter = new StatusAdapter(HomeActivity.this, statusList);
                        statusRecycler.setAdapter(statusAdapter);
                    }

                    // Success hides the loader and retry panel and shows the content. This is the
                    // only place mainContentLayout is made visible.
                    loadingLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    mainContentLayout.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            retryLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public static void openMarket(HomeActivity activity) {
        // Builds a market URI for this app's own package.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isImageFile(String path) {
        // The type is guessed from the file extension. Example: "a.jpg" gives "image/jpeg" and
        // returns true, "b.mp4" gives "video/mp4" and returns false, and an unknown extension
        // gives null and returns false.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }
}
