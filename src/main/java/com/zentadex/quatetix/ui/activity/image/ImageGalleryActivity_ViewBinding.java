/*
 * Binds the gallery's ViewPager to mGalleryViewPager of ImageGalleryActivity, using the window's
 * decor view when no root is given. unbind clears that field and may be called only once.
 */
package com.zentadex.quatetix.ui.activity.image;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class ImageGalleryActivity_ViewBinding implements Unbinder {
    private ImageGalleryActivity target;

    @UiThread
    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
        this.target = target;

        target.mGalleryViewPager = Utils.findRequiredViewAsType(source, R.ViewIds.vp_gallery, "field 'mGalleryViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ImageGalleryActivity target = this.target;
        // Checking target first makes a second unbind fail loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGalleryViewPager = null;
    }
}
