/*
 * Reads a file path from the "videoFilePath" extra and plays it through play, which
 * PlayVideoActivity and VideoMakingActivity also call for their own previews. The player is made
 * in onCreate and released in onDestroy, so each instance owns one player. The extra must be
 * present, since the path goes straight into a File.
 */
package com.lanrovia.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lanrovia.R;

import java.io.File;

/**
 * Plays one of the user's creations, the file at the "videoFilePath" extra.
 */
public class PlayMyVideoActivity extends AppCompatActivity {
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public String videoFilePath;

    /**
     * A player on playerView that plays uri as soon as it is ready, built as VideoPreviewActivity
     * builds its own.
     */
    public static SimpleExoPlayer play(Context context, PlayerView playerView, Uri uri) {
        // Default renderers and an adaptive track selector are used. DefaultDataSourceFactory
        // reads both file and http(s) URIs, so this one method serves the local file here and the
        // remote URLs in the other activities.
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context),
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        playerView.setPlayer(player);
        // The two trailing nulls leave the media source without an event handler or listener.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
        // The caller owns the returned player and must release it, as each caller shown here does
        // in onDestroy.
        return player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_my_video);
        playerView = findViewById(R.id.playerView);
        videoFilePath = getIntent().getStringExtra("videoFilePath");
        exoPlayer = play(this, playerView, Uri.fromFile(new File(videoFilePath)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
    }
}
