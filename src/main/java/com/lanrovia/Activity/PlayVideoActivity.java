/*
 * Builds its template with Gson from the "video_object" extra and starts the preview player at
 * once. The template button either reuses a folder unzipped earlier under downloadDir or runs
 * startDownload, whose PRDownloader callbacks each get this activity. extractZip unpacks the zip,
 * deletes it and calls openMaker, which hands the folder and the template to VideoMakingActivity.
 * isDownloading, downloadId, lastProgress and downloadedFile hold the template download's state.
 * downloadVideo runs a second, separate download into shared storage with its own progress dialog.
 */
package com.lanrovia.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.PRDownloader;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lanrovia.R;
import com.lanrovia.model.ModelVideoList;

import app.listeners.PlayVideoDownloadStartListener;
import app.listeners.PlayVideoCancelListener;
import app.listeners.PlayVideoDownloadCancelListener;
import app.listeners.PlayVideoDownloadClickListener;
import app.listeners.PlayVideoDownloadCompleteListener;
import app.listeners.PlayVideoDownloadListener;
import app.listeners.PlayVideoDownloadPauseListener;
import app.listeners.PlayVideoPauseListener;
import app.listeners.PlayVideoProgressDialogListener;
import app.listeners.PlayVideoProgressListener;
import app.listeners.PlayVideoStartListener;
import app.resources.dimen.core.utils.ApiClientUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One template from "video_object" (a ModelVideoList as JSON): its preview plays; "use template"
 * downloads its zip into downloadDir, unzips it and opens the maker on that folder; "download
 * video" saves the preview video itself and offers it for sharing. downloadButton stays disabled
 * while either download runs.
 */
public class PlayVideoActivity extends AppCompatActivity {
    public ModelVideoList videoObject;
    public PlayerView playerView;
    public SimpleExoPlayer exoPlayer;
    public TextView titleText;
    public Button downloadButton, useTemplateButton;
    public Dialog downloadDialog;
    public TextView downloadStatusText;
    public ProgressBar downloadProgressView;
    /**
     * True from startDownload until extractZip has unpacked the zip.
     */
    public boolean isDownloading;
    /**
     * The id PRDownloader returned for the current template download.
     */
    public int downloadId;
    public int lastProgress;
    public File downloadDir;
    public String zipFileName;
    public File downloadedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        titleText = findViewById(R.id.tvVideoTitle);
        playerView = findViewById(R.id.playerView);
        downloadButton = findViewById(R.id.btnDownloadVideo);
        useTemplateButton = findViewById(R.id.btnUseTemplate);

        titleText.setText(videoObject.getTitle());
        exoPlayer = PlayMyVideoActivity.play(this, playerView, Uri.parse(videoObject.getVideoUrl()));

        // Templates stay in app-private storage. A zip is downloaded to templates/<zip name>.
        downloadDir = new File(getFilesDir(), "templates");
        zipFileName = videoObject.getZip();

        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.dialog_download);
        // Not cancelable, so back or an outside tap can't close it while a download runs.
        downloadDialog.setCancelable(false);
        downloadStatusText = downloadDialog.findViewById(R.id.tvDownloadStatus);
        downloadProgressView = downloadDialog.findViewById(R.id.progressDownload);
        downloadDialog.findViewById(R.id.btnRestart).setOnClickListener(new PlayVideoDownloadClickListener(this));

        useTemplateButton.setOnClickListener(v -> {
            // A template unzipped before opens the maker without downloading again.
            File templateFolder = new File(downloadDir, zipFileName.split("\\.zip")[0]);
            if (templateFolder.isDirectory()) {
                openMaker(templateFolder.getAbsolutePath());
            } else {
                startDownload();
            }
        });
        downloadButton.setOnClickListener(v -> downloadVideo());
    }

    public void startDownload() {
        isDownloading = true;
        // Progress is counted from zero for each new download.
        lastProgress = 0;
        downloadButton.setEnabled(false);
        downloadStatusText.setText("Downloading... ");
        downloadDialog.show();
        // The same path PRDownloader is asked to write to: downloadDir plus zipFileName.
        downloadedFile = new File(downloadDir, zipFileName);
        // Every listener gets this activity, so the callbacks share state through its fields. The
        // returned id is kept in downloadId.
        downloadId = PRDownloader.download(videoObject.getZipUrl(), downloadDir.getPath(), zipFileName).build()
                .setOnStartOrResumeListener(new PlayVideoStartListener(this))
                .setOnPauseListener(new PlayVideoPauseListener(this))
                .setOnCancelListener(new PlayVideoCancelListener(this))
                .setOnProgressListener(new PlayVideoProgressListener(this))
                .start(new PlayVideoDownloadListener(this));
    }

    /**
     * Unzips the downloaded template into destDir, removes the zip and opens the maker on destDir.
     */
    public static void extractZip(PlayVideoActivity activity, String zipPath, String destDir) throws IOException {
        // Each entry's name is resolved against destDir, so "img/1.png" lands at
        // destDir/img/1.png.
        File folder = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            // getNextEntry moves to the next entry, and copy stops at that entry's end because the
            // zip stream reports end of data there.
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made for files too, since a zip need not list a folder entry
                // before the files inside it.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    ApiClientUtils.copy(zip, out);
                }
            }
        }
        // These steps run only after every entry is written. An IOException skips them, leaving
        // the zip on disk, isDownloading true and the dialog showing.
        new File(zipPath).delete();
        activity.isDownloading = false;
        activity.downloadDialog.dismiss();
        activity.openMaker(destDir);
    }

    public void openMaker(String templateFolder) {
        // Turns back on the button that both downloads disable, whether or not a download ran.
        downloadButton.setEnabled(true);
        // The extra keys match what VideoMakingActivity reads: "folderPath" and "video_object".
        startActivity(new Intent(this, VideoMakingActivity.class)
                .putExtra("folderPath", templateFolder)
                .putExtra("video_object", new Gson().toJson(videoObject)));
    }

    /**
     * Saves the preview video into "My Video/Download" with a progress dialog, then offers it for
     * sharing.
     */
    public void downloadVideo() {
        downloadButton.setEnabled(false);
        // Unlike templates, the saved video goes to shared external storage.
        String folder = Environment.getExternalStorageDirectory() + File.separator + "My Video" + File.separator + "Download";
        // The file keeps the URL's last path segment, e.g. ".../clips/intro.mp4" is saved as
        // intro.mp4.
        String fileName = Uri.parse(videoObject.getVideoUrl()).getLastPathSegment();
        // The dialog is shown with a 0 to 100 range and handed to both the progress listener and
        // the completion listener.
        KProgressHUD progressDialog = KProgressHUD.create(this).setLabel("Downloading").setMaxProgress(100).show();
        PRDownloader.download(videoObject.getVideoUrl(), folder, fileName).build()
                .setOnStartOrResumeListener(new PlayVideoDownloadStartListener(this))
                .setOnPauseListener(new PlayVideoDownloadPauseListener(this))
                .setOnCancelListener(new PlayVideoDownloadCancelListener(this))
                .setOnProgressListener(new PlayVideoProgressDialogListener(this, progressDialog))
                .start(new PlayVideoDownloadCompleteListener(this, progressDialog, true, folder, fileName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
    }
}
