/*
 * Adapts Glide to the image picker's ImageLoader: both display methods load the path
 * center-cropped and resized to width by height into the ImageView, with the request tied to the
 * given activity through Glide.with.
 */
package com.zentadex.quatetix.ui.base;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The override size makes Glide decode at the requested width and height instead of the
        // view's measured size.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(width, height);
        Glide.with(activity).load(path).apply(requestOptions).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Preview uses the same options as the thumbnail path, so previews are also cropped to
        // width by height.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(width, height);
        Glide.with(activity).load(path).apply(requestOptions).into(imageView);
    }

    /**
     * Does nothing, so the picker's memory-cache clearing has no effect on Glide's cache.
     */
    @Override
    public void clearMemoryCache() {

    }
}
