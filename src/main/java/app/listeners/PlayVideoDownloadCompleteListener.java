/*
 * Download listener behind a progress dialog: on completion or error it shows a toast, dismisses
 * the dialog and re-enables the download button. When scanMedia is set, a completed download is
 * also handed to the media scanner at folder plus fileName. ShareVideoScanListener then opens a
 * share chooser once the scan finishes.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.lanrovia.Activity.PlayVideoActivity;

import java.io.File;

public class PlayVideoDownloadCompleteListener implements com.downloader.OnDownloadListener {
    public final PlayVideoActivity activity;
    public final com.kaopiz.kprogresshud.KProgressHUD progressDialog;
    /**
     * When false, completion stops after the toast, dialog dismissal and button reset.
     */
    public final boolean scanMedia;
    public final String folder;
    public final String fileName;

    public PlayVideoDownloadCompleteListener(PlayVideoActivity activity, com.kaopiz.kprogresshud.KProgressHUD progressDialog, boolean scanMedia, String folder, String fileName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.scanMedia = scanMedia;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(activity, "Video Successfully Downloaded!", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
        activity.downloadButton.setEnabled(true);

        if (scanMedia) {
            // For example, folder /x and fileName y.mp4 give /x/y.mp4 on Android's separator.
            String path = folder + File.separator + fileName;
            // Scan the file, then offer it for sharing once the scan completes
            try {
                // A null MIME type array lets the scanner infer the type from the file extension.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ShareVideoScanListener(activity));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onError(com.downloader.Error error) {
        Toast.makeText(activity, "Download Fail!", Toast.LENGTH_SHORT).show();
        // The button is re-enabled on error just as on success, so the user can start another
        // download.
        progressDialog.dismiss();
        activity.downloadButton.setEnabled(true);
    }
}
