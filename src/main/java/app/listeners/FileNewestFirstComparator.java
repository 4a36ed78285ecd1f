/*
 * Orders files newest first by last-modified time; the stored activity plays no part in the
 * comparison.
 */
package app.listeners;

import com.lanrovia.Activity.HomeActivity;

import java.io.File;
import java.util.Comparator;

public class FileNewestFirstComparator implements Comparator<File> {
    public final HomeActivity activity;

    public FileNewestFirstComparator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File o1, File o2) {
        // The operands are swapped to get descending order.
        return Long.compare(o2.lastModified(), o1.lastModified());
    }
}
