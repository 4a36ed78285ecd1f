package app.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrovia.Activity.VideoMakingActivity;
import com.lanrovia.R;

import app.listeners.VideoMakingCancelClickListener;
import app.listeners.VideoMakingPickImageListener;
import app.listeners.VideoMakingDialogDismissListener;

/**
 * Uses the static VideoMakingActivity.instance, not the adapter's context, so that activity must
 * be set before any click.
 */
public class ImagePickClickListener implements View.OnClickListener {

    public final ImageAdapter.ImageViewHolder holder; // Holder for the image view

    /**
     * The adapter argument is accepted but not stored.
     */
    public ImagePickClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.holder = holder; // Initialize the holder

    }

    @Override
    public void onClick(View v) {
        VideoMakingActivity activity = VideoMakingActivity.instance;
        int imageIndex = holder.getAdapterPosition(); // Get the index of the clicked image

        // While the picker layout is visible, no pick starts directly. The layout animates and a
        // dialog asks to confirm, since changing an image stops current progress.
        if (activity.imagePickerLayout.getVisibility() != View.VISIBLE) {
            // The index is saved before the picker opens; the result for this slot arrives later
            // in the activity.
            activity.selectedImageIndex = imageIndex; // Set the selected image index

            try {
                Intent imagePickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                imagePickIntent.setType("image/*"); // Set the type to allow only images
                // Android returns request code 9162 with the result, so the activity's result
                // handling must use the same code.
                activity.startActivityForResult(imagePickIntent, 9162); // Start image picker

                // Show an ad if the condition is met
                if (VideoMakingActivity.adHelper.isLoaded()) {
                    VideoMakingActivity.adHelper.show();
                }
            } catch (ActivityNotFoundException e) {
                // If no app handles GET_CONTENT, a toast shows and the ad check never runs.
                Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The tapped slot is saved here too; the pick after Yes fills it.
            activity.selectedImageIndex = imageIndex;
            // Animate the picker layout and show a confirmation dialog
            activity.imagePickerLayout.startAnimation(activity.animation);
            Dialog confirmationDialog = new Dialog(activity);
            confirmationDialog.setContentView(R.layout.dialog_exit_screen);
            TextView confirmationText = confirmationDialog.findViewById(R.id.tv_title);
            confirmationText.setText("Changing an image will stop current progress.");

            // Close and No get their own listeners; only Yes goes on to pick an image.
            confirmationDialog.findViewById(R.id.iv_close).setOnClickListener(new VideoMakingCancelClickListener(activity, confirmationDialog));
            confirmationDialog.findViewById(R.id.btn_yes).setOnClickListener(new VideoMakingPickImageListener(activity, confirmationDialog));
            confirmationDialog.findViewById(R.id.btn_no).setOnClickListener(new VideoMakingDialogDismissListener(activity, confirmationDialog));
            confirmationDialog.show(); // Show the dialog
        }
    }
}
