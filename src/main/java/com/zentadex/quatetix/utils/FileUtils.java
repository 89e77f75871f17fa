package com.zentadex.quatetix.utils;

import android.os.StatFs;
import android.text.format.Formatter;

import com.zentadex.quatetix.QuateTixApplication;

import java.io.File;
import java.io.IOException;

/**
 * The chapter and download cache on disk: files made with their folders, folder sizes, deletion,
 * and the space left.
 */
public class FileUtils {

    /** The file at the path, made empty (with its folders) when it does not exist yet. */
    public static File getOrCreateFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File getFile(String path) {
        return getOrCreateFile(path);
    }

    /** Deletes the file, or the folder with all it holds; true when it is gone. */
    public static boolean deleteFile(File file) throws IOException {
        return deleteRecursively(file);
    }

    public static boolean deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Bytes taken by the file or by everything in the folder. */
    public static long getFolderSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** The app's cache folder. */
    public static String getCacheDirPath() {
        return QuateTixApplication.getContext().getCacheDir().getAbsolutePath();
    }

    /** The space left for the app's files, as the system writes sizes (e.g. "1.2 GB"). */
    public static String getAvailableSpaceText() {
        File dir = QuateTixApplication.getContext().getFilesDir();
        StatFs stat = new StatFs(dir.getAbsolutePath());
        return Formatter.formatFileSize(QuateTixApplication.getContext(), stat.getAvailableBytes());
    }
}
