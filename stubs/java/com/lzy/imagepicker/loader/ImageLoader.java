package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Stand-in for lzy ImagePicker 0.6 (com.lzy.widget:imagepicker, not served by the registry): how the picker shows an image file; the app hands one in through ImagePicker.setImageLoader. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
