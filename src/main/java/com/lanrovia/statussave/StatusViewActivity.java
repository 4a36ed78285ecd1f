/*
 * A single screen that loads one image file from disk into an ImageView with Glide.
 */
package com.lanrovia.statussave;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lanrovia.R;

import java.io.File;

/**
 * Shows the image status at the "data" extra.
 */
public class StatusViewActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_view);
        imageView = findViewById(R.id.iv_status_view);
        // A missing "data" extra makes new File throw NullPointerException, so every caller must
        // set it; Glide then decodes the file and binds it to the view.
        Glide.with(this).load(new File(getIntent().getStringExtra("data"))).into(imageView);
    }
}
