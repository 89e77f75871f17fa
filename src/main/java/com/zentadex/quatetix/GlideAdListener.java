/*
 * Listens to Glide's load of the welcome screen's GIF ad and hides the ad layout when the load
 * fails.
 */
package com.zentadex.quatetix;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A GIF ad that fails to load leaves the start's background in place of the ad. */
class GlideAdListener implements RequestListener<GifDrawable> {
    private final WelcomeActivity activity;

    GlideAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        activity.adLayout.setVisibility(View.GONE);
        // Returning false in both callbacks lets Glide go on with its usual handling of the
        // target, such as drawing the GIF or its error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
