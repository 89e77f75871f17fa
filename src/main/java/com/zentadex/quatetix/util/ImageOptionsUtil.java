package com.zentadex.quatetix.util;

/** The name some earlier screens use for ImageOptions (the Universal Image Loader display options). */
public class ImageOptionsUtil extends ImageOptions {
}
