/*
 * Click handler that only dismisses the given dialog; the stored VideoMakingActivity is not used.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.lanrovia.Activity.VideoMakingActivity;

public class VideoMakingCancelClickListener implements View.OnClickListener {
    public final VideoMakingActivity activity;
    /**
     * The dialog that onClick dismisses.
     */
    public final Dialog dialog;

    public VideoMakingCancelClickListener(VideoMakingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
