package app.listeners;

import com.lanrovia.Activity.PlayVideoActivity;

public class PlayVideoProgressDialogListener implements e.c.e_2 {
    public final PlayVideoActivity activity;
    public final e.f.a.f_2 dialog;

    public PlayVideoProgressDialogListener(PlayVideoActivity activity, e.f.a.f_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(e.c.h progress) {
        // Uses the same b * 100 / c as the download progress. A c of 0 throws ArithmeticException.
        long per = ((progress.b * 100L) / progress.c);
        int percent = (int) per;
        e.f.a.f_2.a progressDialog = dialog.a;
        e.f.a.c_2 progressView = progressDialog.b;
        // If no progress view exists, nothing is updated and the dialog stays open.
        if (progressView != null) {
            progressView.a(percent);
            // Auto-dismiss once the maximum progress is reached
            if (dialog.h_3 && percent >= dialog.g) {
                progressDialog.dismiss();
            }
        }
    }
}
