package app.listeners;

import android.view.View;

import com.lanrovia.Activity.PlayVideoActivity;

import java.util.concurrent.Future;

public class PlayVideoDownloadClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    public PlayVideoDownloadClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before the old request is torn down and a new download starts.
        activity.isDownloading = false;
        int downloadId = activity.downloadId;
        // Cancel the running request and remove it from the download queue
        e.c.n.b queue = e.c.n.b.a();
        // If no request is queued under downloadId, only the reset and restart below run.
        e.c.o.a request = queue.a.get(downloadId);
        if (request != null) {
            // The request is marked CANCELLED before its future is interrupted.
            request.s = e.c.i.CANCELLED;
            Future future = request.f;
            if (future != null) {
                future.cancel(true);
            }
            ((e.c.j.b) e.c.j.a.a().a).c.execute(new e.c.o.d_2(request));
            String filePath = d.r.k.R(request.c, request.d);
            int requestId = request.q;
            ((e.c.j.b) e.c.j.a.a().a).b.execute(new e.c.p.a(requestId, filePath));
            // The request is removed from the queue by its own id, q.
            queue.a.remove(Integer.valueOf(request.q));
        }
        // Text and progress return to zero before startDownload, so the new download starts from
        // an empty bar.
        activity.downloadStatusText.setText("Downloading... ");
        activity.downloadProgressView.a(0, 0);
        activity.downloadProgressView.b(0, activity.lastProgress, 0);
        activity.downloadProgressView.setProgress(0);
        activity.startDownload();
    }
}
