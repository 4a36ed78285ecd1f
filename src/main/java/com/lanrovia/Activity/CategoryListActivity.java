/*
 * Lists the categories passed in the intent's "categoryList" extra in a vertical RecyclerView,
 * with a banner ad above. Tapping one opens CategoryDataActivity with that category as its
 * "categoryObject" extra.
 */
package com.lanrovia.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lanrovia.R;
import com.lanrovia.model.VideoCategoryData;

import com.google.android.gms.ads.AdRequest;

import app.adapters.CategoryAdapter;

import java.util.ArrayList;

public class CategoryListActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {
    public static CategoryListActivity instance;
    public ImageView backButton;
    public RecyclerView categoryList;
    public LinearLayoutManager layoutManager;
    public CategoryAdapter adapter;
    public ArrayList<VideoCategoryData> categories = new ArrayList<>();
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        categoryList = findViewById(R.id.rv_category_list);
        backButton = findViewById(R.id.ib_back);
        bannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Passed to the adapter as its context.
        instance = this;

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Category List Screen");
        bundle.putString("full_text", "List of categories screen opened");

        if (getIntent() != null) {
            // Unchecked cast of the serialized extra; without the extra it is null, and the check
            // below then leaves the list without an adapter.
            categories = (ArrayList<VideoCategoryData>) getIntent().getSerializableExtra("categoryList");
        }

        // Null and empty lists both skip the layout manager and adapter, so the screen shows no
        // rows.
        if (categories != null && categories.size() > 0) {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            categoryList.setLayoutManager(layoutManager);
            adapter = new CategoryAdapter(instance, categories, this);
            categoryList.setAdapter(adapter);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCategoryClick(VideoCategoryData category) {
        // The extra key must match the one CategoryDataActivity reads in onCreate.
        startActivity(new Intent(CategoryListActivity.this, CategoryDataActivity.class).putExtra("categoryObject", category));
    }


}
