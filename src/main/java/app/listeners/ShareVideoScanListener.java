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

        // Runs after the media scan and shares the uri the scanner returned, not the file path,
        // through a chooser.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", "Share video...");
        intent.putExtra("android.intent.extra.TITLE", "Share video...");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(524288);
        activity.startActivity(Intent.createChooser(intent, "Share Your Video!!"));
    }
}
