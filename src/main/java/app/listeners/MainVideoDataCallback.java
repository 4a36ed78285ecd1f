/*
 * Retrofit callback for the category list that MainActivity loads before any videos. On a non-null
 * body it caches the JSON and stores the categories. For each category name it then resets
 * MyApplication's fetched flag, page number and video list, and starts fetchVideosByCategory. A
 * null body shows the try-again layout, and a transport failure goes to
 * MainActivity.reloadCategoryData. The forceReload flag is stored but not read here.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.MyApplication;
import com.lanrovia.model.VideoCategoryData;
import com.lanrovia.model.VideoDataModel;

import app.storage.AssetFileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVideoDataCallback implements Callback<VideoDataModel> {
    public final MainActivity activity;
    public final boolean forceReload;

    public MainVideoDataCallback(MainActivity activity, boolean forceReload) {
        this.activity = activity;
        this.forceReload = forceReload;
    }

    @Override
    public void onResponse(Call<VideoDataModel> call, Response<VideoDataModel> response) {
        // adsReady is set before the body is checked, so it is true even when the body is null.
        MyApplication.adsReady = true;
        // Retrofit gives a null body for an error status, so such a response lands in the
        // try-again branch below.
        activity.videoDataModel = response.body();

        if (activity.videoDataModel != null) {
            Gson gson = new Gson();
            AssetFileUtils.saveAllTabJson(activity, gson.toJson(response.body()));
            activity.categoryList = activity.videoDataModel.getData().getData();

            // Each category starts unfetched, at page 1 and with no cached list.
            for (VideoCategoryData category : activity.categoryList) {
                MyApplication.categoryFetched.put(category.getName(), false);
                MyApplication.categoryPages.put(category.getName(), 1);
                MyApplication.categoryVideos.put(category.getName(), null);
            }

            // Called only after every category's entries have been reset.
            activity.fetchVideosByCategory();
        } else {
            activity.layoutTryAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<VideoDataModel> call, Throwable t) {
        call.cancel();
        Log.e("MainActivity", "onFailure Message : " + t.getMessage());
        MainActivity.reloadCategoryData(activity);
    }
}
