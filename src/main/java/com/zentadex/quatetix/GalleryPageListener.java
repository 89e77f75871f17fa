package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.ImageShowAdapter;

/** A tap on a picture of the gallery closes it. */
class GalleryPageListener implements ImageShowAdapter.ImageClickListener {
    private final PictureGalleryActivity activity;

    GalleryPageListener(PictureGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick() {
        activity.finish();
    }
}
