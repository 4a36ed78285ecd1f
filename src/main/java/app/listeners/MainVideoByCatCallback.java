/*
 * Retrofit callback for the first page of the first category in MainActivity. A non-null body is
 * saved as JSON under that category's name, and the category is marked fetched in MyApplication.
 * Its list then becomes videoList, media paths are applied, and the recycler views are set up
 * before the progress indicator is hidden. Both an error status and a transport failure hand over
 * to MainActivity.reloadVideoList.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lanrovia.Activity.MainActivity;
import com.lanrovia.MyApplication;
import com.lanrovia.model.VideoByCatModel;

import app.storage.AssetFileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainVideoByCatCallback implements Callback<VideoByCatModel> {
    public final MainActivity activity;

    public MainVideoByCatCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        if (response.isSuccessful()) {
            // With the first page in hand, pageNumber is set to 2; MainCategoryPageCallback
            // increments it from there.
            activity.pageNumber = 2;
            VideoByCatModel videoListModel = response.body();
            if (videoListModel != null) {
                // The body is serialized before applyMediaPaths is called, so the saved JSON
                // reflects it as received.
                AssetFileUtils.saveJson(activity, new Gson().toJson(videoListModel), activity.categoryList.get(0).getName());
                MyApplication.categoryFetched.put(activity.categoryList.get(0).getName(), true);
                VideoByCatModel.Data data = videoListModel.getData();
                // videoList is replaced, not appended to, since this is the first page.
                activity.videoList = data.getData();
                // applyMediaPaths runs before setupRecyclerViews, so the views are built over the
                // processed list.
                activity.applyMediaPaths(data);
                activity.setupRecyclerViews();
                activity.progressVideoList.setVisibility(View.GONE);
                // Touch is unblocked once the list and views are set up. A null body shows the
                // retry layout with touch unblocked too.
                activity.setTouchBlocked(false);
            } else {
                activity.setTouchBlocked(false);
                activity.layoutTryAgain.setVisibility(View.VISIBLE);
            }
        } else {
            // Like a failure, an error status falls back to the cached page or the try-again layout.
            MainActivity.reloadVideoList(activity);
        }
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        call.cancel();
        Log.e("MainActivity", "onFailure Message : " + t.getMessage());
        MainActivity.reloadVideoList(activity);
    }
}
