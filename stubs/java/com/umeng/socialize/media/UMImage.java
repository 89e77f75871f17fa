package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): an image to share, by URL, resource or bitmap. */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
