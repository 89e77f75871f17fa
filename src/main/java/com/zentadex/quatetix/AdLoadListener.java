package com.zentadex.quatetix;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Shows the start's ad once its image has loaded (unless the start was already left). */
class AdLoadListener extends SimpleImageLoadingListener {
    private final WelcomeActivity activity;

    AdLoadListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (!activity.adClicked) {
            activity.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
