/*
 * Every public method builds a new DisplayImageOptions from one shared base. The names return
 * three kinds: the base alone, the base with one placeholder for loading, an empty URL and
 * failure, or the base with a circle displayer.
 */
package com.zentadex.quatetix.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * How the earlier screens show images with Universal Image Loader: cached in memory and on disk,
 * with an optional placeholder shown while loading, on an empty URL and on failure; avatars and
 * faces round.
 */
public class ImageOptions {

    private static DisplayImageOptions.Builder base() {
        // The base caches in memory and on disk, follows EXIF orientation and decodes to RGB_565,
        // two bytes a pixel, so images lose their transparency.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions create(int placeholder) {
        // The placeholder is a drawable resource id, used for all three cases.
        return base().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).build();
    }

    public static DisplayImageOptions create() {
        return base().build();
    }

    public static DisplayImageOptions defaultOptions() {
        return create();
    }

    public static DisplayImageOptions defaultOptions(int placeholder) {
        return create(placeholder);
    }

    public static DisplayImageOptions getOptions() {
        return create();
    }

    public static DisplayImageOptions getOptions(int placeholder) {
        return create(placeholder);
    }

    public static DisplayImageOptions getWithLoading(int placeholder) {
        return create(placeholder);
    }

    public static DisplayImageOptions getDisplayOptions() {
        return create();
    }

    public static DisplayImageOptions getDefaultOptions() {
        return create();
    }

    public static DisplayImageOptions getDefault() {
        return create();
    }

    public static DisplayImageOptions getCover() {
        return create();
    }

    public static DisplayImageOptions getCoverOptions() {
        return create();
    }

    public static DisplayImageOptions getAvatarOptions() {
        // Round images come from CircleBitmapDisplayer on top of the base, with no placeholder;
        // the avatar, head and face names all return this.
        return base().displayer(new CircleBitmapDisplayer()).build();
    }

    public static DisplayImageOptions avatarOptions() {
        return getAvatarOptions();
    }

    public static DisplayImageOptions headOptions() {
        return getAvatarOptions();
    }

    public static DisplayImageOptions faceOptions() {
        return getAvatarOptions();
    }
}
