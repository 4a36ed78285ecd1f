package app.storage;

import java.io.File;
import java.util.Comparator;

public class LastModifiedComparator implements Comparator {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to sort newest first. A non-File element throws
        // ClassCastException.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
