package app.listeners;

import android.util.Log;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoProgressListener implements e.c.e_2 {
    public final PlayVideoActivity activity;

    public PlayVideoProgressListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.h progress) {
        Log.e("PRDownloader : ", "onProgress" + progress);
        // Computed in long as b * 100 / c, e.g. 512 and 2048 give 25. A c of 0 throws
        // ArithmeticException.
        long per = ((progress.b * 100L) / progress.c);
        Log.e("PRDownloader : ", "onProgress" + per);
        activity.downloadStatusText.setText("Downloading... " + ((int) per) + "%");
        activity.downloadProgressView.b(0, activity.lastProgress, (int) per);
        // lastProgress is passed as the previous value above, so it must be updated after that
        // call.
        activity.lastProgress = (int) per;
    }
}
