/*
 * Shell listener for FFmpeg runs in VideoMakingActivity that only logs. Output and error callbacks
 * log fixed text without the line received, while warnings include the line.
 */
package app.listeners;

import android.util.Log;

import app.shell.EmptyShellListener;

import com.lanrovia.Activity.VideoMakingActivity;

public class VideoMakingFfmpegListener extends EmptyShellListener {
    public final VideoMakingActivity activity;

    public VideoMakingFfmpegListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOutput(String line) {
        // The received line is not logged here.
        Log.e("versionFFmpeg", "onProgress");
    }

    @Override
    public void onError(String line) {
        Log.e("versionFFmpeg", "onSuccess");
    }

    @Override
    public void onWarning(String line) {
        Log.e("versionFFmpeg", "onFailure" + line);
    }
}
