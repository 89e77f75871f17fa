package com.zentadex.quatetix.model.bean;

/**
 * A home channel in the channel manager: name, icon and whether it is shown.
 */
public class ChannelBean {
    private String name;
    private int imageRes;
    private boolean selected;

    public ChannelBean(String name, int imageRes, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
