/*
 * Binds saved status files into a grid of thumbnails and handles three row actions: opening,
 * sharing and deleting. Glide loads each thumbnail from the file path, and videos also show a
 * video icon. Click handling casts the listener to SavedStatusFragment, then reads and changes
 * that fragment's statusItems, selectedItem and adapter. The adapter therefore works only when
 * that fragment creates it with its own list. Because the fragment passes statusItems as
 * filteredItems, the grid shows the fragment's removals and reloads after notifyDataSetChanged.
 */
package app.status.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.Activity.VideoPlayerActivity;
import com.lanrovia.R;
import com.lanrovia.statussave.StatusViewActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public Activity activity;
    public OnStatusActionListener listener;
    /**
     * This is the list that is shown and counted. The constructor replaces this empty list with
     * the caller's own list object, not a copy.
     */
    public ArrayList<StatusItem> filteredItems = new ArrayList<>();
    /**
     * Takes a snapshot of the entries present at construction. Later changes to filteredItems do
     * not reach it.
     */
    public ArrayList<StatusItem> items = new ArrayList<>();

    public SavedStatusAdapter(Activity activity, ArrayList<StatusItem> filteredItems, OnStatusActionListener listener)
    {
        this.activity = activity;
        this.filteredItems = filteredItems;
        this.listener = listener;
        this.items.addAll(filteredItems);
    }

    @Override
    public int getItemCount()
    {
        // A null list reads as empty rather than throwing.
        if (filteredItems != null)
            return filteredItems.size();

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        StatusItem item = filteredItems.get(position);
        StatusViewHolder statusHolder = (StatusViewHolder) holder;

        try
        {
            // Images and videos both load through Glide from a file URI and differ only in whether
            // the video icon shows. Exceptions thrown here are swallowed, so a failing row still
            // binds.
            if (item.isImage)
            {
                com.bumptech.glide.Glide.with(this.activity).load(Uri.fromFile(new File(item.path))).into( statusHolder.thumbnail);
                statusHolder.videoIcon.setVisibility(View.GONE);
            }
            else
            {
                try
                {
                    com.bumptech.glide.Glide.with(this.activity).load(Uri.fromFile(new File(item.path))).into( statusHolder.thumbnail);
                    statusHolder.videoIcon.setVisibility(View.VISIBLE);
                }
                catch (Throwable th)
                {
                    th.printStackTrace();
                }
            }
        }
        catch (Exception e) { }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_row_saved_status_item, viewGroup, false));
    }

    /*****************************************
     * ViewHolder for status items
     *****************************************/
    public class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ImageView thumbnail, deleteButton, shareButton, videoIcon;

        /**
         * This holder is the one listener for the thumbnail, delete and share views, and onClick
         * tells them apart by view id.
         */
        public StatusViewHolder(View view)
        {
            super(view);
            thumbnail = view.findViewById(R.id.iv_status);
            videoIcon = view.findViewById(R.id.iv_video_icon);

            deleteButton = view.findViewById(R.id.iv_delete);
            shareButton = view.findViewById(R.id.iv_share);

            thumbnail.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // The cast to SavedStatusFragment throws if the constructor received any other
            // OnStatusActionListener.
            OnStatusActionListener listener = SavedStatusAdapter.this.listener;
            // The adapter position indexes statusItems, which is the list this adapter shows, so
            // the two must stay the same object.
            int position = getAdapterPosition();

            ((SavedStatusFragment) listener).selectedItem = ((SavedStatusFragment) listener).statusItems.get(position);

            // Each branch reads the clicked entry through selectedItem, which is set just above
            // from the position.
            switch (view.getId())
            {
                case R.id.iv_share:
                    // Images are shared through a FileProvider URI under the
                    // "com.lanrovia.provider" authority, which must match a provider the app
                    // declares, or getUriForFile throws. The read grant lets the receiving app
                    // open the file. The intent is limited to one target package, and it carries
                    // the app name and a store link as text.
                    if (((SavedStatusFragment) listener).selectedItem.isImage) {
                        Uri uri = FileProvider.getUriForFile(((SavedStatusFragment) listener).getActivity(), "com.lanrovia.provider", new File(((SavedStatusFragment) listener).selectedItem.path));

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ((SavedStatusFragment) listener).getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + ((SavedStatusFragment) listener).getActivity().getPackageName());
                        ((SavedStatusFragment) listener).startActivity(Intent.createChooser(shareIntent, "Share with"));

                    } else {
                        File myFile = new File(((SavedStatusFragment) listener).selectedItem.path);
                        // A video is shared only if its file still exists; otherwise the tap does
                        // nothing. Both branches open a chooser rather than sending directly.
                        if (myFile.exists()) {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("video/*");
                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
                            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(((SavedStatusFragment) listener).getActivity(), "com.lanrovia.provider", myFile));
                            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, ((SavedStatusFragment) listener).getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + ((SavedStatusFragment) listener).getActivity().getPackageName());
                            ((SavedStatusFragment) listener).startActivity(Intent.createChooser(sendIntent, "Share Video"));
                        }
                    }
                    break;
                case R.id.iv_status:
                    Intent i;

                    // Images pass their path under "data", videos under "path", as the two
                    // screens read them.
                    if (((SavedStatusFragment) listener).selectedItem.isImage) {
                        i = new Intent(((SavedStatusFragment) listener).getActivity(), StatusViewActivity.class);
                        i.putExtra("data", ((SavedStatusFragment) listener).selectedItem.path);
                    } else {
                        i = new Intent(((SavedStatusFragment) listener).getActivity(), VideoPlayerActivity.class);
                        i.putExtra("path", ((SavedStatusFragment) listener).selectedItem.path);
                    }
                    i.putExtra("delete", true);

                    ((SavedStatusFragment) listener).startActivity(i);
                    break;

                case R.id.iv_delete:
                    File file = new File(((SavedStatusFragment) listener).selectedItem.path);
                    // The toast appears only when the file existed and was removed. The entry
                    // leaves the list in every case, so a file already gone also disappears from
                    // the grid.
                    if (file.exists() && file.delete() ) {
                        Toast.makeText(((SavedStatusFragment) listener).getActivity(), "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                    }

                    ((SavedStatusFragment) listener).statusItems.remove(position);
                    ((SavedStatusFragment) listener).adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /*****************************************
     * Listeners and callbacks
     *****************************************/
    public interface OnStatusActionListener
    {
    }
}
