package net.miriria.purchase.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class FileUtils {

    /**
     * A new empty file in the external cache dir (the internal one if there is none), e.g. for the
     * camera to write into. Throws IllegalStateException if it cannot be made.
     */
    public static File createTempFile(Context context, String prefix, String suffix) {
        // getExternalCacheDir returns null when external storage is not available.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try {
            return File.createTempFile(prefix, suffix, dir);
        } catch (IOException e) {
            throw new IllegalStateException("cannot create temp file in " + dir, e);
        }
    }

    /** Total size in bytes of a file, or of all files under a directory. */
    private static long getSize(File file) {
        // A missing path counts as 0 bytes, so an absent directory formats as "0B".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory it cannot read, and that directory then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Size of everything under path as text: "0B", "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String getFormattedSize(String path) {
        return formatSize(getSize(new File(path)));
    }

    private static String formatSize(long size) {
        // Each step divides by 1024, e.g. 1536 bytes is 1.5 KB, shown as "1.50KB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            // Locale.US keeps the decimal point a dot in every device locale.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }

    /**
     * Deletes everything under dir; dir itself is kept when it is a directory, so it stays usable
     * as the cache dir.
     */
    public static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // Only the contents are removed; dir itself is never deleted here.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories.
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                // The result of delete is ignored, so a file that cannot be removed stays without
                // error.
                child.delete();
            }
        }
    }
}
