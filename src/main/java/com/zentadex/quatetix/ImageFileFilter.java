package com.zentadex.quatetix;

import java.io.File;
import java.io.FilenameFilter;

/** The pictures of a folder (jpg, jpeg, png), to count an album's pictures. */
class ImageFileFilter implements FilenameFilter {

    ImageFileFilter(BaseActivity activity) {
    }

    static boolean isImage(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
    }

    @Override
    public boolean accept(File dir, String name) {
        return isImage(name);
    }
}
