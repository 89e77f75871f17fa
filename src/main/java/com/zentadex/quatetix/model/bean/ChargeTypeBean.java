package com.zentadex.quatetix.model.bean;

/**
 * A payment channel choice: icon, name, the pay channel (ConanPayChannel's name) and whether it is
 * selected.
 */
public class ChargeTypeBean {
    private int imgId;
    private String name;
    private String channel;
    private boolean selected;

    public ChargeTypeBean(int imgId, String name, String channel) {
        this.imgId = imgId;
        this.name = name;
        this.channel = channel;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
