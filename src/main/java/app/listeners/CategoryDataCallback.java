/*
 * Retrofit callback for a further page of one category's videos in CategoryDataActivity. On
 * success it advances the activity's page counter and stores it in MyApplication's per-category
 * page map under the category name. It turns each item's file names into full paths, appends them
 * to the activity's list, stores that grown list in the per-category video map, and refreshes the
 * adapter. A null or empty page marks the last page.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.lanrovia.Activity.CategoryDataActivity;
import com.lanrovia.MyApplication;
import com.lanrovia.model.ModelVideoList;
import com.lanrovia.model.VideoByCatModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of a category's videos; a response that is not successful, like a failure,
 * only ends the pending load, so a later scroll asks again.
 */
public class CategoryDataCallback implements Callback<VideoByCatModel> {
    /**
     * Activity whose paging fields, list, adapter and progress view are read and written on each
     * callback.
     */
    public final CategoryDataActivity activity;

    public CategoryDataCallback(CategoryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        if (response.isSuccessful()) {
            // The counter advances on any successful response, even an empty page, and the new
            // value is stored under the category name, e.g. page 3 becomes 4.
            activity.currentPage++;
            MyApplication.categoryPages.put(activity.category.getName(), activity.currentPage);

            VideoByCatModel.Data data = response.body().getData();
            if (data.getData() != null) {
                ArrayList<ModelVideoList> list = data.getData();
                // Prefix each item's relative file names with the server's base paths
                for (int i = 0; i < list.size(); i++) {
                    ModelVideoList item = list.get(i);
                    // The bare zip name is copied into zip before zipUrl is overwritten with its
                    // prefixed form below; copying it afterwards would store the full path
                    // instead.
                    item.setZip(item.getZipUrl());
                    // For example, a thumbPath of base and a thumbUrl of a.jpg give base/a.jpg.
                    item.setThumbUrl(data.getThumbPath() + "/" + item.getThumbUrl());
                    item.setZipUrl(data.getZipPath() + "/" + item.getZipUrl());
                    item.setVideoUrl(data.getVideoPath() + "/" + item.getVideoUrl());
                }
                activity.videos.addAll(list);
                // The accumulated list, not just this page, is stored under the category name.
                MyApplication.categoryVideos.put(activity.category.getName(), activity.videos);
                activity.adapter.notifyDataSetChanged();
            } else {
                // A null item list means the server has no further pages.
                activity.isLastPage = true;
            }
            // An empty but non-null list also ends paging; such a page adds nothing but has still
            // advanced currentPage.
            if (data.getData() != null && data.getData().size() == 0) {
                activity.isLastPage = true;
            }
            activity.isLoadingMore = false;
            activity.loadMoreProgress.setVisibility(View.GONE);
        } else {
            activity.isLoadingMore = false;
            activity.loadMoreProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        call.cancel();
        Log.e("MainActivity", "onFailure Message : " + t.getMessage());
        activity.isLoadingMore = false;
        activity.loadMoreProgress.setVisibility(View.GONE);
    }
}
