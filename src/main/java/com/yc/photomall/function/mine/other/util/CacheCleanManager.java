/*
 * Measures and empties the app's internal and external cache directories with two recursive walks
 * over the file tree. One walk sums file lengths and the other deletes depth-first, and the byte
 * total is then turned into a display string. All methods are static and keep no state, so callers
 * can use them in any order.
 */
package com.yc.photomall.function.mine.other.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches: the internal cache dir and, when present, the external
 * one (downloaded images, web pages, update packages).
 */
public class CacheCleanManager {

    /**
     * Total size of both cache dirs, formatted as B, KB, MB or GB, e.g. "1.50MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Sums recursively: a null or missing path counts 0, a file counts its length, and a directory
     * counts the sum of its children. listFiles returns null for an unreadable directory, which
     * then adds 0. For example, a directory holding a 1000-byte file and a subdirectory with a
     * 24-byte file gives 1024.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties a directory depth-first, emptying each child before deleting it, because File.delete
     * fails on a non-empty directory. A null path or a plain file has no listing, so the method
     * returns at once. A child whose delete fails is left in place and the loop goes on.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * 1023 gives "1023B", 1536 gives "1.50KB".
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            // The unit is chosen before rounding, so 1048575 bytes gives kb 1023.999 and prints as
            // "1024.00KB". The default locale also sets the decimal mark, so some devices show
            // "1,50MB".
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", mb / 1024d);
    }
}
