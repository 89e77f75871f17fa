package com.zentadex.quatetix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** The earlier screens' files: the app's folder, its picture folder, the temp folder of compressed uploads. */
public class FileUtils {

    /** The app's own files folder, with a trailing slash. */
    public static String getAppDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    /** The name the book store page uses for getAppDir. */
    public static String getStoragePath(Context context) {
        return getAppDir(context);
    }

    public static String getImageDirPath(Context context) {
        return getAppDir(context) + "images/";
    }

    /** A picture scaled down by powers of two to at most 1280 pixels on its longer side. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void clearTemp(Context context) {
        File[] files = new File(getAppDir(context) + "temp/").listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
