package app.io;

import java.io.File;

/**
 * Empties a cache directory.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    /** Deletes everything inside the directory, sub-directories included; the directory stays. */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }
}
