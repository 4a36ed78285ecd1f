/*
 * Click handler that sends the user off to pick an image. It resets the selection index and pager
 * to the first item, closes the drawer if it is open, hides the options layout and dismisses the
 * dialog. It then launches a content picker for any image type.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrovia.Activity.VideoMakingActivity;
import com.lanrovia.R;

public class VideoMakingPickImageListener implements View.OnClickListener {
    public final VideoMakingActivity activity;
    public final Dialog dialog;

    public VideoMakingPickImageListener(VideoMakingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.selectedIndex = 0;
        // The second argument animates the pager scroll to item 0.
        activity.pager.setCurrentItem(0, true);
        if (activity.drawerLayout.isDrawerOpen(activity.drawerView)) {
            activity.drawerLayout.closeDrawer(activity.drawerView);
        }
        activity.optionsLayout.setVisibility(View.GONE);
        dialog.dismiss();
        try {
            // The result returns to the activity's onActivityResult with request code 9162; if no
            // app can handle the picker, a toast is shown instead.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
