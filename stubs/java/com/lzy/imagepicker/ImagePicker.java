package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Stand-in for lzy ImagePicker 0.6 (com.lzy.widget:imagepicker, not served by the registry): the picker's settings, read by ImageGridActivity when it opens. It answers with
 * RESULT_CODE_ITEMS and the picked ImageItems as an ArrayList under EXTRA_RESULT_ITEMS.
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int selectLimit = 9;
    private boolean crop = false;
    private boolean multiMode = true;
    private boolean showCamera = false;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** At most this many images are picked. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** A single picked image is cut to a centred square. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Off: a tap picks one image and closes the picker. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** The first cell takes a photo with the camera. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
