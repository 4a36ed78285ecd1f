/*
 * Lists the user's saved videos in a two-column grid. onResume rebuilds the list each time the
 * screen becomes visible. It lists the files in the directory from getCreationsDirectory, sorts
 * them with LastModifiedComparator, keeps .mp4 and .3gp files whose height and width can be read,
 * and shows either the grid or the start-creating layout. onCreate binds the views that onResume
 * uses, loads ads and wires the back and start-creating buttons, and the activity lifecycle runs
 * it before onResume.
 */
package com.lanrovia.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanrovia.R;
import com.lanrovia.model.MyCreationVideoData;

import app.adapters.MyVideosAdapter;
import app.storage.LastModifiedComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyVideosActivity extends AppCompatActivity implements MyVideosAdapter.MyVideosCallback {
    /**
     * Set in onCreate and passed to MyVideosAdapter as its context in onResume.
     */
    public static MyVideosActivity instance;
    public ImageView btnBack;
    public SwipeRefreshLayout swipeRefresh;
    public TextView btnStartCreating;
    public ProgressBar progressBar;
    public RecyclerView rvVideoList;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public LinearLayout layoutStartCreating;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ArrayList<MyCreationVideoData> creationList = new ArrayList<>();
    public MyVideosAdapter creationsAdapter;
    /**
     * A new retriever is created in each onResume that finds files.
     */
    public MediaMetadataRetriever metadataRetriever;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new interstitial is built and loaded on every resume, replacing the one made in
        // onCreate.
        interstitialAd = new InterstitialAd(this);
        interstitialAd
                .setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Cleared first so repeated resumes don't list the same files twice.
        creationList.clear();

        // Read all created files in sorted order
        File fileDirectory = new File(getCreationsDirectory());
        // getCreationsDirectory has already created the folders. mkdirs here also creates any
        // missing parent.
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        // listFiles returns null when the path is not a directory or can't be read, and both null
        // checks below cover that case.
        File[] files = fileDirectory.listFiles();
        if (null != files) {
            Arrays.sort(files, LastModifiedComparator.INSTANCE);
        }
        if (null != files && files.length > 0) {
            // One retriever serves every file and is released once after the loop.
            metadataRetriever = new MediaMetadataRetriever();
            for (File file : files) {
                // skip missing entries and empty paths
                if (file == null || file.getAbsolutePath() == null || file.getAbsolutePath()
                        .isEmpty()) {
                    continue;
                }
                try {
                    // The extension check is case-sensitive, so a name such as clip.MP4 is not
                    // listed.
                    if (file.getName().endsWith(".mp4") || file.getName().
                            endsWith(".3gp")) {
                        // If height or width metadata is missing, Integer.valueOf throws. The
                        // catch below then skips that file.
                        //Using MediaMetadataRetriever to get metadata
                        metadataRetriever.setDataSource(file.getAbsolutePath());
                        //Getting the height and width of the video
                        String height =
                                metadataRetriever.
                                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        String width =
                                metadataRetriever.
                                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        // Constructor argument order is name, path, height, width.
                        MyCreationVideoData model = new MyCreationVideoData(file.getName(), file.getAbsolutePath(),
                                Integer.valueOf(height), Integer.valueOf(width));
                        creationList.add(model);
                    }
                } catch (Exception e) {
                    // files whose metadata can't be read are skipped
                }
            }
            if (metadataRetriever != null)
                try { metadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        // The progress bar and the start-creating layout are hidden only when the grid has
        // entries.
        if (creationList.size() > 0) {
            staggeredLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            rvVideoList.setLayoutManager(staggeredLayoutManager);
            // A new adapter is built on each resume over the rebuilt creationList.
            creationsAdapter = new MyVideosAdapter(creationList, instance, this);
            rvVideoList.setAdapter(creationsAdapter);
            progressBar.setVisibility(View.GONE);
            layoutStartCreating.setVisibility(View.GONE);
        } else {
            layoutStartCreating.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videos);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        swipeRefresh = findViewById(R.id.swipe_video_list);
        btnStartCreating = findViewById(R.id.btn_start_creating);
        layoutStartCreating = findViewById(R.id.layout_start_creating);
        progressBar = findViewById(R.id.progress_video_list);
        rvVideoList = findViewById(R.id.rv_video_list);
        btnBack = findViewById(R.id.ib_back);
        interstitialAd = new InterstitialAd(this);
        interstitialAd
                .setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        instance = this;
        Bundle params = new Bundle();
        params.putString("screen_name", "My Videos Screen");
        params.putString("full_text", "User's creations list screen opened");
        // Pull-to-refresh is turned off, and the list is rebuilt through onResume instead.
        swipeRefresh.setEnabled(false);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sends the user to MainActivity and finishes this screen, so it doesn't stay on the back
        // stack.
        btnStartCreating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyVideosActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates each missing level in turn with mkdir, parent first, and returns the path with a
     * trailing separator. Example: an external root of /sdcard gives /sdcard/My Video/Created/.
     */
    public final String getCreationsDirectory() {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + File.separator + "My Video");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File myDirectory = new File(myDir, "Created");
        if (!myDirectory.exists()) {
            myDirectory.mkdir();
        }
        return myDirectory.getAbsolutePath() + File.separator;
    }

}
