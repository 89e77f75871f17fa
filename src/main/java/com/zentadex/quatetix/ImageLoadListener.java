/*
 * Drives PictureViewerActivity's progress bar from the image loader's events: the bar shows when
 * loading starts and hides when loading completes or fails.
 */
package com.zentadex.quatetix;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** The picture viewer's spinner shows while the picture loads. */
class ImageLoadListener extends SimpleImageLoadingListener {
    private final PictureViewerActivity activity;

    ImageLoadListener(PictureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure hides the bar as completion does, then toasts a load-failure message.
        // Cancellation is not overridden, so it keeps SimpleImageLoadingListener's empty handler
        // and the bar is left as it was.
        activity.progressBar.setVisibility(View.GONE);
        activity.showToast("图片加载失败", activity);
    }
}
