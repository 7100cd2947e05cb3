/*
 * A static helper that empties a directory tree depth first.
 */
package app.storage;

import java.io.File;

// Clearing the cache folders.
public final class CacheUtils {

    private CacheUtils() {
    }

    // Deletes everything inside dir (the folder itself stays); true when all went.
    public static boolean deleteContents(File dir) {
        // A null dir, a plain file or an unreadable directory all end with null here, which is
        // reported as false.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return false;
        }
        boolean ok = true;
        for (File file : files) {
            // Children are emptied before delete is tried. Failures are ANDed into ok, so the loop
            // keeps going but the result becomes false.
            if (file.isDirectory()) {
                ok &= deleteContents(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
