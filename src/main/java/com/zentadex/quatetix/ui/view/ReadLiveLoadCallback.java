/*
 * Glide request listener that runs one callback when an image is ready and does nothing when
 * loading fails. Both methods return false, so Glide still hands the image or error to the target
 * as usual. The ReadLiveView constructor builds a callback that reads the view's listener at load
 * time, so a listener set after the request started is still reached, and a null listener is
 * skipped.
 */
package com.zentadex.quatetix.ui.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Tells the ReadLiveView's listener once its image is in, so the reader draws the view again.
 */
class ReadLiveLoadCallback implements RequestListener<Drawable> {

    private final Runnable loaded;

    ReadLiveLoadCallback(ReadLiveView view) {
        this(() -> {
            if (view.listener != null) {
                view.listener.onLoaded();
            }
        });
    }

    ReadLiveLoadCallback(Runnable loaded) {
        this.loaded = loaded;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loaded.run();
        return false;
    }
}
