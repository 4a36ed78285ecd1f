/*
 * Runs after the download tap's one-second delay. It closes the progress indicator the adapter
 * opened, then copies the selected status file into a StatusDownloader folder on external storage
 * under the same name.
 */
package app.status.ui;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.resources.dimen.core.utils.ApiClientUtils;

public class ImageSaveRunnable implements Runnable{
    public final StatusFragment fragment;

    public ImageSaveRunnable(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ApiClientUtils.hideProgress();
        try {
            // Source and target come from fragment.selectedItem as it stands when this runs, not
            // when it was posted, and an IOException is only printed.
            ApiClientUtils.copyFile(fragment.getActivity(), new File(fragment.selectedItem.path), new File(Environment.getExternalStorageDirectory().toString() + "//StatusDownloader/" + fragment.selectedItem.name), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
