/*
 * Scan-completed listener that, once the media scanner has indexed a file, opens a chooser to send
 * the video at the content Uri the scanner returned.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

import java.io.File;

public class ShareVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PlayVideoActivity activity;

    public ShareVideoScanListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.e("IsVideoExist", new File(path) + "    " + path);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share video...");
        intent.putExtra(Intent.EXTRA_TITLE, "Share video...");
        // The scanner's uri is shared, not the file path; the scanner passes null when the scan
        // fails, and the chooser still opens with that null stream.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        activity.startActivity(Intent.createChooser(intent, "Share Your Video!!"));
    }
}
