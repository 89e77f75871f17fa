package com.zentadex.quatetix.util;

import android.content.Context;

/** The pickers' name for the picture folder of FileUtils (where the cropped picture is saved). */
public class FileUtil {

    public static String getImageDir(Context context) {
        return FileUtils.getImageDirPath(context);
    }
}
