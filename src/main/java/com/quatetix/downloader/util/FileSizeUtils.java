package com.quatetix.downloader.util;

import java.util.Locale;

public class FileSizeUtils {

    /**
     * A byte count as people read it: 512 gives "512B", 1536 gives "1.50KB", 3145728 gives
     * "3.00MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }
}
