package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoProgressDialogListener implements com.downloader.OnProgressListener {
    public final PlayVideoActivity activity;
    public final com.kaopiz.kprogresshud.KProgressHUD dialog;

    public PlayVideoProgressDialogListener(PlayVideoActivity activity, com.kaopiz.kprogresshud.KProgressHUD dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(com.downloader.Progress progress) {
        // Uses the same percentage as the download progress. A totalBytes of 0 throws
        // ArithmeticException.
        long per = ((progress.currentBytes * 100L) / progress.totalBytes);
        int percent = (int) per;
        // The dialog closes itself once the maximum progress is reached.
        dialog.setProgress(percent);
    }
}
