/*
 * Lists the files of a fixed hidden statuses folder on external storage in a two-column grid,
 * newest first. It also holds the selection and list that the adapter and save runnables read.
 * onCreateView builds the adapter around statusList before the first load, and onResume loads
 * again, so the one list object is refilled in place.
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

public class StatusFragment extends Fragment implements StatusAdapter.OnStatusActionListener {
    public StatusAdapter adapter;
    public StatusItem selectedItem;
    public String logTag = "StatusFragment";
    /**
     * Handed by reference to the adapter, so loadStatuses must clear and refill this object rather
     * than assign a new list, or the grid would stop seeing updates.
     */
    public ArrayList<StatusItem> statusList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_status);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int spacingInPixels = 20;
        // The spacing decoration uses the same column count, 2, as the layout manager, with 20 px
        // gaps.
        recyclerView.addItemDecoration(new StatusGridSpacing(2, spacingInPixels, true));
        recyclerView.setHasFixedSize(true);
        adapter = new StatusAdapter(getActivity(),statusList, this);
        recyclerView.setAdapter(adapter);
        loadStatuses();
        return view;
    }
    @Override
    public void onResume() {

        super.onResume();
        loadStatuses();
    }

    public void loadStatuses() {
        // Clearing first means a missing folder or an exception leaves an empty grid rather than
        // stale entries.
        statusList.clear();
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File statusDirectory = new File(folderPath+ "/WhatsApp/Media/.Statuses/");

        try {
            if (statusDirectory.isDirectory()) {
                File[] files = statusDirectory.listFiles();
                // Sorting happens before items are built, so list order is display order.
                Arrays.sort(files, LastModifiedComparator.INSTANCE);
                for (int i = 0; i < files.length; i++) {
                    StatusItem statusItem = new StatusItem();
                    statusItem.name = files[i].getName();
                    statusItem.path = files[i].getAbsolutePath();
                    // The type is guessed from the file name alone; for example a .jpg name gives
                    // image/jpeg and isImage is true, while a null guess marks the item as a
                    // video.
                    String mimeType = URLConnection.guessContentTypeFromName(files[i].getAbsolutePath());
                    statusItem.isImage = mimeType != null && mimeType.startsWith("image");
                    statusList.add(statusItem);
                }

            }
        }catch (Exception e){
            Log.e("mye", "copyAllStatusIntoFile "+e );
        }

        // adapter is null only if this runs before onCreateView; otherwise the grid is told the
        // whole data set changed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
