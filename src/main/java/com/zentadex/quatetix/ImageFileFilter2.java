package com.zentadex.quatetix;

/** The avatar picker's picture filter, as ImageFileFilter. */
class ImageFileFilter2 extends ImageFileFilter {

    ImageFileFilter2(SelectImgActivity activity) {
        super(activity);
    }
}
