/*
 * Loads an interstitial, reads template.json into Template, makes its image paths absolute and
 * lists them in a horizontal ImageAdapter under a preview of the template video. A picked photo
 * arrives in onActivityResult and becomes the slot's selectedPath. continueAfterReward builds the
 * ffmpeg arguments with renderCommand, runs them through ShellRunner and calls openPreview on
 * success. renderTask, renderFailed and outputFile carry one render's state between these steps.
 * The statics instance and adHelper give other classes this activity and its interstitial.
 */
package com.lanrovia.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.lanrovia.MyApplication;
import com.lanrovia.R;
import com.lanrovia.model.ImageJsonData;
import com.lanrovia.model.ModelVideoList;

import app.adapters.ImageAdapter;
import app.listeners.VideoMakingAdListener;
import app.listeners.VideoMakingFfmpegListener;
import app.listeners.VideoMakingPlayerListener;
import app.resources.dimen.core.utils.ApiClientUtils;
import app.rewarddialog.RewardDialog;
import app.shell.EmptyShellListener;
import app.shell.ShellRunner;
import app.shell.ShellTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The maker, on the folder of an unzipped template ("folderPath") and the template itself
 * ("video_object"): one slot per template image, each showing the template's image until the user
 * picks a photo into it; Save asks about the watermark (RewardDialog), then ffmpeg renders the
 * slot images over the template's sound into "My Video/Created/" and the preview opens.
 * imagePickerLayout shows while a render runs.
 */
public class VideoMakingActivity extends AppCompatActivity {
    /**
     * Set in each onCreate, so it points at the most recently created maker.
     */
    public static VideoMakingActivity instance;
    /**
     * Loaded in onCreate, then loaded again in openPreview with a listener that carries the
     * preview intent.
     */
    public static InterstitialAd adHelper;

    public String folderPath;
    public ModelVideoList videoObject;
    public Template template;
    public RecyclerView imageRecycler;
    public ImageAdapter imageAdapter;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public ProgressBar progressBar;
    public View imagePickerLayout;
    public Animation animation;
    public int selectedImageIndex;
    public int selectedIndex;
    public Dialog loadingDialog;
    public ViewPager pager;
    public DrawerLayout drawerLayout;
    public View drawerView;
    public View optionsLayout;
    public Button saveButton;
    /**
     * Non-null while a render runs; onActivityResult uses it to cancel that render.
     */
    public ShellTask renderTask;
    /**
     * Set by onError. ShellCommandTask calls onError before onFinish, so onFinish sees the final
     * value.
     */
    public boolean renderFailed;
    public File outputFile;

    /**
     * The template's template.json: its images (relative to its folder), its sound track, the
     * video's size and how long each image shows.
     */
    public static class Template {
        /**
         * Gson fills these fields by matching JSON keys to field names.
         */
        public ArrayList<ImageJsonData> images;
        public String sound;
        public int width;
        public int height;
        public int secondsPerImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_making);
        instance = this;
        imageRecycler = findViewById(R.id.rvImages);
        playerView = findViewById(R.id.playerView);
        progressBar = findViewById(R.id.progressBar);
        imagePickerLayout = findViewById(R.id.layoutRendering);
        pager = findViewById(R.id.pager);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerView = findViewById(R.id.drawerView);
        optionsLayout = findViewById(R.id.layoutOptions);
        saveButton = findViewById(R.id.btnSave);
        animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        adHelper = new InterstitialAd(this);
        adHelper.setAdUnitId(getString(R.string.ad_id_interstitial));
        adHelper.loadAd(new AdRequest.Builder().build());

        folderPath = getIntent().getStringExtra("folderPath");
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        // When template.json is missing or unreadable, the activity finishes and returns before
        // the list, the player or the ffmpeg check exist. The null check in onDestroy covers that
        // case.
        try (InputStream in = new FileInputStream(new File(folderPath, "template.json"))) {
            template = new Gson().fromJson(ApiClientUtils.streamToString(in), Template.class);
        } catch (IOException e) {
            Toast.makeText(this, "This template can't be read", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (ImageJsonData image : template.images) {
            // An entry "img/1.png" becomes <folderPath>/img/1.png. renderCommand uses this path
            // for any slot without a picked photo.
            image.setImagePath(new File(folderPath, image.getImagePath()).getAbsolutePath());
        }
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter(this, template.images);
        imageRecycler.setAdapter(imageAdapter);

        exoPlayer = PlayMyVideoActivity.play(this, playerView, Uri.parse(videoObject.getVideoUrl()));
        // The template's own video plays as a reference while slots are filled; the player
        // listener gets this activity.
        exoPlayer.addListener(new VideoMakingPlayerListener(this));

        // Save opens the dialog and nothing more; the render is started only by
        // continueAfterReward.
        saveButton.setOnClickListener(v -> new RewardDialog(this, 3, "Remove the watermark?")
                .show(getSupportFragmentManager(), "reward"));

        // Runs ffmpeg once, with just -version, when the maker opens; its listener gets this
        // activity.
        ShellRunner.getInstance(this).execute(new String[]{"-version"}, new VideoMakingFfmpegListener(this));
    }

    /**
     * A photo picked for slot selectedImageIndex is copied into the cache and fills the slot; a
     * render still running stops, as the pick dialog warned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick or a missing data URI is ignored, and the slot
        // keeps its image.
        if (requestCode != 9162 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A cancelled ShellCommandTask never reaches onFinish, so the task is dropped and the
        // rendering layout hidden here instead.
        if (renderTask != null) {
            ShellRunner.getInstance(this).cancelTask(renderTask);
            renderTask = null;
            imagePickerLayout.setVisibility(View.GONE);
        }
        // Slot and time in the name keep copies apart, e.g. two picks for slot 2 give two
        // picked_2_<time> files.
        File picked = new File(getCacheDir(), "picked_" + selectedImageIndex + "_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(picked)) {
            ApiClientUtils.copy(in, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy goes into selectedPath and imagePath is kept, so the template image stays the
        // fallback in renderCommand.
        template.images.get(selectedImageIndex).setSelectedPath(picked.getAbsolutePath());
        imageAdapter.notifyDataSetChanged();
    }

    public void onRewardDialogClosed() {
        exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Renders the video, with the watermark unless a reward was earned, then opens the preview
     * through the interstitial's listener.
     */
    public void continueAfterReward() {
        File folder = new File(Environment.getExternalStorageDirectory(), "My Video" + File.separator + "Created");
        folder.mkdirs();
        // For zip "birthday.zip" the output is birthday_<millis>.mp4, so each render writes a new
        // file.
        outputFile = new File(folder, videoObject.getZip().split(".zip")[0] + "_" + System.currentTimeMillis() + ".mp4");
        // Reset for each render, because the listener only ever sets it to true.
        renderFailed = false;
        imagePickerLayout.setVisibility(View.VISIBLE);
        renderTask = ShellRunner.getInstance(this).execute(renderCommand(outputFile), new EmptyShellListener() {
            @Override
            public void onOutput(String line) {
                Log.d("VideoMaking", line);
            }

            @Override
            public void onError(String output) {
                renderFailed = true;
            }

            @Override
            public void onWarning(String line) {
            }

            @Override
            public void onFinish() {
                // Cleared first, so a later pick does not try to cancel a task that has ended.
                renderTask = null;
                imagePickerLayout.setVisibility(View.GONE);
                if (renderFailed) {
                    Toast.makeText(VideoMakingActivity.this, "The video could not be made", Toast.LENGTH_SHORT).show();
                } else {
                    openPreview();
                }
            }
        });
    }

    public void openPreview() {
        // This method never dismisses the dialog; the ad listener gets this activity along with
        // the intent.
        loadingDialog = ProgressDialog.show(this, null, "Please wait...");
        Intent intent = new Intent(this, VideoPreviewActivity.class)
                .putExtra("filePath", outputFile.getAbsolutePath())
                .putExtra("video_object", new Gson().toJson(videoObject));
        // The listener is attached before loadAd, so the load's callbacks reach it. It also gets
        // the ad and the finished intent with the video path.
        adHelper.setAdListener(new VideoMakingAdListener(this, adHelper, intent));
        adHelper.loadAd(new AdRequest.Builder().build());
    }

    /**
     * ffmpeg's arguments: each slot image (the picked photo, else the template's) fitted to the
     * template's size and held for secondsPerImage, one after another, over the sound track.
     */
    public String[] renderCommand(File output) {
        // -y overwrites an existing output file without prompting.
        ArrayList<String> command = new ArrayList<>(Arrays.asList("-hide_banner", "-y"));
        StringBuilder filter = new StringBuilder();
        int count = template.images.size();
        for (int i = 0; i < count; i++) {
            ImageJsonData image = template.images.get(i);
            // Images become inputs 0 to count-1 in slot order, which the [i:v] labels below rely
            // on.
            command.addAll(Arrays.asList("-i", image.getSelectedPath() != null ? image.getSelectedPath() : image.getImagePath()));
            // With width 720, height 1280 and 3 seconds, slot 0 is scaled to fit 720x1280, padded
            // to centre it, set to 25 fps, and its single frame is cloned for 3 seconds, labelled
            // [v0]. Locale.US keeps the digits ASCII on any device locale.
            filter.append(String.format(Locale.US, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                            + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,tpad=stop_mode=clone:stop_duration=%d[v%d];",
                    i, template.width, template.height, template.width, template.height, template.secondsPerImage, i));
        }
        for (int i = 0; i < count; i++) {
            filter.append("[v").append(i).append("]");
        }
        // With two slots the chain reads [v0][v1]concat=n=2:v=1:a=0, which joins the clips into
        // one video stream with no audio.
        filter.append("concat=n=").append(count).append(":v=1:a=0");
        // Read when the arguments are built, so the reward state at that moment decides the
        // watermark.
        if (!MyApplication.rewardEarned) {
            // the watermark: a light box in the bottom right corner
            filter.append(",drawbox=x=iw*2/3:y=ih*9/10:w=iw/3:h=ih/10:color=white@0.7:t=fill");
        }
        // yuv420p is the pixel format most players accept for H.264, and [v] names the result for
        // -map.
        filter.append(",format=yuv420p[v]");
        // The sound is added after the images, so its input index equals count (e.g. 2 with two
        // slots), hence "count:a". -shortest ends the file with the shorter of picture and sound.
        command.addAll(Arrays.asList("-i", new File(folderPath, template.sound).getAbsolutePath(),
                "-filter_complex", filter.toString(), "-map", "[v]", "-map", count + ":a", "-shortest",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", output.getAbsolutePath()));
        return command.toArray(new String[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early over an unreadable template.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }
}
