/*
 * Builds a StatusItem for each file in the folder and marks images by the MIME type guessed from
 * the file name. It feeds the shared statusItems list to a SavedStatusAdapter, which also edits
 * that list on delete. Every reload clears and refills the same list object rather than replacing
 * it, so the adapter keeps seeing it.
 */
package app.status.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.R;

import app.storage.LastModifiedComparator;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the files in StatusDownloader on external storage as a two-column grid, newest first. The
 * list is rebuilt on creation, on resume, and whenever the page becomes visible.
 */
public class SavedStatusFragment extends Fragment implements SavedStatusAdapter.OnStatusActionListener {

    /**
     * The adapter sets this on every row click; it holds the entry the action applies to.
     */
    public StatusItem selectedItem;

    public SavedStatusAdapter adapter;
    public ArrayList<StatusItem> statusItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_saved_status, container, false);

        RecyclerView statusRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_status);
        statusRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        statusRecyclerView.addItemDecoration(new StatusGridSpacing(2, 30, true));
        statusRecyclerView.setHasFixedSize(true);

        // The adapter must exist before loadStatuses runs, so the first load can notify it.
        adapter = new SavedStatusAdapter(getActivity(), statusItems, this);

        statusRecyclerView.setAdapter(adapter);

        loadStatuses();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatuses();
    }

    public void loadStatuses()
    {
        statusItems.clear();

        // If the folder is missing, or a plain file sits at this path, the list stays empty.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "//StatusDownloader/";
        File imagesFile = new File(filePath);
        try {
            if (imagesFile.isDirectory()) {
                // listFiles returns null when the folder cannot be read. The exception that sort
                // then throws is caught below, and the list stays empty.
                File[] files = imagesFile.listFiles();
                // newest first
                Arrays.sort(files, LastModifiedComparator.INSTANCE);
                for (int i = 0; i < files.length; i++) {

                    StatusItem statusItem = new StatusItem();

                    statusItem.name = files[i].getName();
                    statusItem.path = files[i].getAbsolutePath();

                    // Only the extension drives the guess. "a.jpg" gives image/jpeg and counts as
                    // an image, while an unknown extension gives null and counts as a video, like
                    // video types.
                    String type = URLConnection.guessContentTypeFromName(files[i].getAbsolutePath());

                    statusItem.isImage = type != null && type.startsWith("image");

                    statusItems.add(statusItem);
                }
            }


        } catch (Exception e) {
            Log.e("mye", "copyAllStatusIntoFile " + e);
        }

        // adapter can still be null when the page turns visible before its view is made.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    /**
     * The pager calls this as it shows or hides the page, so swiping to the page reloads the
     * folder.
     */
    @Override
    public void setMenuVisibility(boolean menuvisible)
    {
        super.setMenuVisibility(menuvisible);

        if (menuvisible)
            loadStatuses();
        else
            Log.e("HIDE", "");
    }
}
