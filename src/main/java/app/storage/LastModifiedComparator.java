/*
 * Compares files by last-modified time through Long.compare. It is offered as one shared INSTANCE,
 * which StatusFragment uses to sort the status folder.
 */
package app.storage;

import java.io.File;
import java.util.Comparator;

public class LastModifiedComparator implements Comparator<File> {
    /**
     * The comparator holds no state, so a single instance can be reused by every sort.
     */
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    public final int compare(File file, File file2) {
        // Arguments are swapped to sort newest first.
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
