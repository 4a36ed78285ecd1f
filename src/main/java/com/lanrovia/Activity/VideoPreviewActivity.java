/*
 * Previews a finished video from the "filePath" intent extra in a looping ExoPlayer view, with a
 * banner ad and buttons to go back, go home and share. The model arrives as JSON in the
 * "video_object" extra. Gson decodes it in onCreate, or again in onStart if it is still null.
 * onStart builds a new player each time and onStop releases it, while onPause and onResume only
 * toggle play-when-ready on whatever player the field holds. Sharing runs through handleClick,
 * which either targets one app package or opens a general chooser.
 */
package com.lanrovia.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import app.listeners.VideoPreviewPlayerListener;

import java.io.File;

public class VideoPreviewActivity extends AppCompatActivity {

    public ModelVideoList videoObject;
    /**
     * Serves both as the player's URI source and as the file every share button sends.
     */
    public String filePath = "";
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public AdView adView;

    /**
     * Same object as this, set in onCreate; passed to the player listener and used as the Intent
     * context.
     */
    public VideoPreviewActivity self;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);

        self = this;

        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("screen_name", "Video Preview Screen");
        firebaseBundle.putString("full_text", "Preview user's created video and share screen opened");

        // getExtras is null when the intent has no extras at all; both fields then keep their
        // defaults until onStart tries again.
        if (getIntent().getExtras() != null) {
            videoObject = (new Gson()).fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            filePath = getIntent().getStringExtra("filePath");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Retries decoding if onCreate skipped it. With no extras, getStringExtra yields null,
        // Gson returns null for null input, and videoObject stays null.
        if (null == videoObject) {
            videoObject = (new Gson()).fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
            filePath = getIntent().getStringExtra("filePath");
        }

        // A bandwidth meter feeds the adaptive track selection factory, and the resulting selector
        // plus the default renderers build a SimpleExoPlayer that is then bound to the view.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector);
        playerView.setPlayer(exoPlayer);
// This is the MediaSource representing the media to be played.
        ExtractorMediaSource audioSource = new ExtractorMediaSource(Uri.parse(filePath), new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null);
        exoPlayer.prepare(audioSource);
        exoPlayer.setPlayWhenReady(true);
        // REPEAT_MODE_ALL restarts the video whenever it ends, so the preview loops until the
        // player is released.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

        playerView.hideController();
        // register the player listener
        VideoPreviewPlayerListener playerListener = new VideoPreviewPlayerListener(self);
        exoPlayer.addListener(playerListener);
    }

    /**
     * Dispatches all buttons by view id. Each share case sends the video as a content URI from
     * FileProvider under "com.lanrovia.provider". That authority must match a
     * declared provider whose paths cover the file, or getUriForFile throws an
     * IllegalArgumentException.
     */
    public void handleClick(View view) {
        Intent shareIntent;
        int id = view.getId();
        switch (id) {
            case R.id.ib_back:
                onBackPressed();
                break;

            // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish
            // closes this one too.
            case R.id.ib_back_home:
                Intent intent = new Intent(self, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;

            case R.id.iv_fb:
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");

                // getAbsoluteFile resolves a relative path against the working directory before
                // the provider checks it against its configured paths.
                File f = new File(filePath);
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                VideoPreviewActivity.this,
                                "com.lanrovia.provider",
                                f.getAbsoluteFile())
                );

                // The two app-specific cases with an install check and a title put the promotional
                // text in EXTRA_TITLE; the generic and third targeted share use EXTRA_TEXT.
                shareIntent.putExtra(Intent.EXTRA_TITLE, "I\u2019ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // setPackage restricts resolution to that one app, so whether the package is
                // installed decides between launching and the toast.
                shareIntent.setPackage("com.facebook.katana");
                // Grants the receiving app read access to the content URI; without it, the target
                // cannot open the file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The install check runs first. The catch covers a package that exists but has no
                // activity accepting this intent.
                if (isPackageInstalled("com.facebook.katana")) {
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_share:
                // Unlike the targeted cases, this one swallows any exception, including one from
                // getUriForFile, so a failed share shows nothing.
                try {
                    shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("video/*");

                    shareIntent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                    VideoPreviewActivity.this,
                                    "com.lanrovia.provider",
                                    new File(filePath).getAbsoluteFile()));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I\u2019ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "Share Your Image!"));

                } catch (Exception e) {

                }
                break;

            // Same steps as the first targeted case, with a different package and EXTRA_TEXT.
            case R.id.iv_wa:
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                VideoPreviewActivity.this,
                                "com.lanrovia.provider",
                                new File(filePath).getAbsoluteFile()));

                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "I\u2019ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isPackageInstalled("com.whatsapp")) {
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_insta:

                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                                VideoPreviewActivity.this,
                                "com.lanrovia.provider",
                                new File(filePath).getAbsoluteFile()));
                shareIntent.putExtra(Intent.EXTRA_TITLE, "I\u2019ve use this Application. Download on Google Play..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setPackage("com.instagram.android");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isPackageInstalled("com.instagram.android")) {
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns true when the package manager resolves the name and false on NameNotFoundException.
     * GET_ACTIVITIES also loads the package's activity list, which the result never reads.
     */
    public final boolean isPackageInstalled(String packagename) {
        boolean isAppInstalled;
        try {

            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        return isAppInstalled;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Release pairs with creation in onStart, so each started period owns exactly one player.
        exoPlayer.release();
    }


    @Override
    public void onBackPressed() {
        // Both Back and the ib_back button show the interstitial, if one loaded, then leave.
        AdHelper.show();
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the old intent here, since setIntent is not called, so filePath
        // and videoObject keep their old values.
        exoPlayer.release();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only pauses playback; the player and its position remain until onStop releases it.
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        exoPlayer.setPlayWhenReady(true);
    }
}
