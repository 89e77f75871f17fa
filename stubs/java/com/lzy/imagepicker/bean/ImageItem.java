package com.lzy.imagepicker.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Stand-in for lzy ImagePicker 0.6 (com.lzy.widget:imagepicker, not served by the registry): one picked image (its file path and what the media store says of it). The app also keeps its
 * add-slot in a list of these: setImgType marks the row type that getItemType reports.
 */
public class ImageItem implements Serializable, MultiItemEntity {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    private int imgType;

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    @Override
    public int getItemType() {
        return imgType;
    }

    /** The same image file is the same item. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
