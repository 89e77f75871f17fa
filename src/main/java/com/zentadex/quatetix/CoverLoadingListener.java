/*
 * Once the book's cover image loads, puts a blurred copy of it into the book page's background
 * view.
 */
package com.zentadex.quatetix;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.util.BitmapUtils;

/** The cover loaded: its blur becomes the book page's backdrop. */
class CoverLoadingListener extends SimpleImageLoadingListener {
    private final NewBookInfoActivity activity;

    CoverLoadingListener(NewBookInfoActivity activity, BookDetail book) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the background as it was.
        if (loadedImage != null) {
            activity.bookBgImage.setImageBitmap(BitmapUtils.blur(loadedImage, 30, false));
        }
    }
}
