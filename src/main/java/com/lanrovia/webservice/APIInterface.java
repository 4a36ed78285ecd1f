package com.lanrovia.webservice;

import com.lanrovia.model.VideoByCatModel;
import com.lanrovia.model.VideoDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content server's catalogue: the categories, and a category's videos page by page.
 */
public interface APIInterface {
    @GET("categories")
    Call<VideoDataModel> getAllCategory(@Query("app_id") String appId);

    @GET("videos")
    Call<VideoByCatModel> getVideoByCat(@Query("app_id") String appId, @Query("page") String page,
                                        @Query("category_id") String categoryId);
}
