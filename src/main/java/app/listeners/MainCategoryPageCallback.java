/*
 * Retrofit callback for the next page of the current category in MainActivity. A successful body
 * advances pageNumber, rewrites each item's file names to full paths, and appends them to
 * videoList before refreshing videoListAdapter. A null or empty list sets isLastPage. In every
 * outcome it clears isLoadingMore, hides loadMoreProgress and calls setTouchBlocked(false). Unlike
 * CategoryDataCallback, nothing is written to MyApplication's maps.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.lanrovia.Activity.MainActivity;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoByCatModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends a further page to MainActivity's video list; a response that is not successful, like a
 * failure, only ends the pending load, so a later scroll asks again.
 */
public class MainCategoryPageCallback implements Callback<VideoByCatModel> {
    public final MainActivity activity;

    public MainCategoryPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        if (response.isSuccessful()) {
            // pageNumber advances on any successful response, including an empty page.
            activity.pageNumber++;
            VideoByCatModel.Data data = response.body().getData();
            if (data.getData() != null) {
                ArrayList<ModelVideoList> list = data.getData();
                // Prefix each item's relative file names with the server's base paths
                for (int i = 0; i < list.size(); i++) {
                    ModelVideoList item = list.get(i);
                    // zip keeps the bare name before zipUrl is replaced by its prefixed form on
                    // the next lines.
                    item.setZip(item.getZipUrl());
                    item.setThumbUrl(data.getThumbPath() + "/" + item.getThumbUrl());
                    item.setZipUrl(data.getZipPath() + "/" + item.getZipUrl());
                    item.setVideoUrl(data.getVideoPath() + "/" + item.getVideoUrl());
                }
                activity.videoList.addAll(list);
                activity.videoListAdapter.notifyDataSetChanged();
            } else {
                activity.isLastPage = true;
            }
            // An empty, non-null list also ends paging; the loop and addAll above had nothing to
            // add for it.
            if (data.getData() != null && data.getData().size() == 0) {
                activity.isLastPage = true;
            }
            activity.isLoadingMore = false;
            activity.loadMoreProgress.setVisibility(View.GONE);
            // Each path, including onFailure, calls setTouchBlocked(false) as well as clearing the
            // loading state.
            activity.setTouchBlocked(false);
        } else {
            activity.isLoadingMore = false;
            activity.loadMoreProgress.setVisibility(View.GONE);
            activity.setTouchBlocked(false);
        }
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        call.cancel();
        Log.e("MainActivity", "onFailure Message : " + t.getMessage());
        activity.setTouchBlocked(false);
        activity.isLoadingMore = false;
        activity.loadMoreProgress.setVisibility(View.GONE);
    }
}
