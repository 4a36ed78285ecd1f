/*
 * Shows status files as a grid of thumbnails and routes taps on each cell to viewing, saving or
 * sharing the file. The adapter reads from the list it was given, which StatusFragment passes as
 * its own statusList, so the fragment's reloads appear after notifyDataSetChanged. Each view
 * holder handles its own three buttons. It writes the tapped item into the fragment's
 * selectedItem, then opens a viewer, shows progress and posts a delayed save runnable, or sends a
 * share intent carrying a FileProvider URI.
 */
package app.status.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.Activity.VideoPlayerActivity;
import com.lanrovia.R;
import com.lanrovia.statussave.StatusViewActivity;

import com.bumptech.glide.Glide;
import app.resources.dimen.core.utils.ApiClientUtils;

import java.io.File;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds a separate copy of the list's contents as of construction; later changes to statuses
     * do not reach it.
     */
    public ArrayList<StatusItem> allStatuses = new ArrayList<>();
    public Activity activity;
    /**
     * Shares its reference with the caller's list rather than copying it, so clearing and
     * refilling that list changes what getItemCount and onBindViewHolder see.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    /**
     * Typed as the empty interface below; onClick casts it to StatusFragment to reach that
     * fragment's fields.
     */
    public OnStatusActionListener listener;

    public StatusAdapter(Activity activity, ArrayList<StatusItem> statuses, OnStatusActionListener listener) {
        this.activity = activity;
        this.statuses = statuses;
        this.listener = listener;
        // On the fragment's first view creation statusList is still empty here, because the
        // fragment loads statuses only after building the adapter, so allStatuses starts empty.
        this.allStatuses.addAll(statuses);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return statuses != null ? statuses.size() : 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusItem item = statuses.get(position);
        // The cast holds because onCreateViewHolder builds only StatusViewHolder, whatever the
        // viewType.
        final StatusViewHolder viewHolder = (StatusViewHolder) holder;
        try{
            // Images and videos both load their thumbnail through Glide from a file URI; only the
            // play icon differs, hidden for images and shown for videos.
            if (item.isImage) {
                Glide.with(activity).load(Uri.fromFile(new File(item.path))).into(viewHolder.thumbnailView);
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
            else {
                // This inner catch takes Throwable, so errors while loading a video thumbnail are
                // printed here and never reach the outer Exception handler.
                try {
                    Glide.with(activity).load(Uri.fromFile(new File(item.path))).into(viewHolder.thumbnailView);
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            Log.e("mye", "getImage "+e );
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses one layout, and viewType is ignored.
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_row_status_item, viewGroup, false));
    }

    /**
     * Has no methods; it only types the callback target the fragment passes in.
     */
    public interface OnStatusActionListener {

    }

    /**
     * The holder listens to its own thumbnail, download and share views, so one onClick dispatches
     * on the clicked view's id.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView thumbnailView;
        public ImageView videoIcon;
        public ImageView shareButton;
        public ImageView downloadButton;

        public StatusViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.iv_status);
            videoIcon = itemView.findViewById(R.id.iv_video_icon);
            downloadButton = itemView.findViewById(R.id.iv_download);
            shareButton = itemView.findViewById(R.id.iv_share);

            thumbnailView.setOnClickListener(this);
            downloadButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Position is read at click time, so it matches the item bound to this recycled row
            // now.
            int position = getAdapterPosition();
            // The listener is always the hosting StatusFragment
            StatusFragment fragment = (StatusFragment) listener;
            // statusList is the same list object the adapter displays, so the position maps to the
            // tapped item; storing it in selectedItem is how the save runnables learn which file
            // to copy.
            fragment.selectedItem = fragment.statusList.get(position);
            switch (v.getId()) {
                case R.id.iv_status:
                    Intent intent = null;
                    // Images go to StatusViewActivity with the path under the extra "data"; videos
                    // go to VideoPlayerActivity under "path", so each activity must read its own
                    // key.
                    if (fragment.selectedItem.isImage) {
                        intent = new Intent(fragment.getActivity(), StatusViewActivity.class);
                        intent.putExtra("data", fragment.selectedItem.path);
                    }else {
                        intent = new Intent(fragment.getActivity(), VideoPlayerActivity.class);
                        intent.putExtra("path", fragment.selectedItem.path);
                    }
                    fragment.startActivity(intent);
                    break;
                case R.id.iv_download:
                    if (fragment.selectedItem.isImage) {
                        try {
                            ApiClientUtils.showProgress("Downloading", fragment.getActivity());
                            // Progress shows now and is hidden by the runnable after 1000 ms; the
                            // Handler is created on the click's thread, so the copy later runs on
                            // that same thread.
                            new Handler().postDelayed(new ImageSaveRunnable(fragment), 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(fragment.logTag, "downloadImage "+e );
                        }
                    }else {
                        try {
                            ApiClientUtils.showProgress("Downloading", fragment.getActivity());
                            // Same flow as the image branch; VideoSaveRunnable copies the file the
                            // same way.
                            new Handler().postDelayed(new VideoSaveRunnable(fragment), 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(fragment.logTag, "downloadVideo "+e );
                        }
                    }
                    break;
                case R.id.iv_share:
                    if (fragment.selectedItem.isImage){
                        // The file is exposed through a FileProvider content URI whose authority
                        // must match the provider declared in the manifest, and the read-grant
                        // flag lets the receiving app open it.
                        Uri uri = FileProvider.getUriForFile(fragment.getActivity(), "com.lanrovia.provider", new File(fragment.selectedItem.path));
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        // setPackage limits the intent to one fixed package, so the chooser offers
                        // only that app.
                        share.setPackage("com.whatsapp");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The text extra adds the app name and a store link built from this app's
                        // package name.
                        share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                        fragment.startActivity(Intent.createChooser(share, "Share with"));
                    }else {
                        // Unlike images, videos are shared only if the file still exists;
                        // otherwise the tap does nothing.
                        if (new File(fragment.selectedItem.path).exists()) {
                            Intent share2 = new Intent(Intent.ACTION_SEND);
                            share2.setType("video/*");
                            share2.setPackage("com.whatsapp");
                            share2.putExtra(Intent.EXTRA_SUBJECT, "Video");
                            share2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.getActivity(), "com.lanrovia.provider", new File(fragment.selectedItem.path)));
                            share2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share2.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                            fragment.startActivity(Intent.createChooser(share2, "Share Video"));
                        }
                    }
                    break;
            }
        }
    }
}
