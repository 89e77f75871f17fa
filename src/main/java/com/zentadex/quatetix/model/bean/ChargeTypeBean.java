package com.zentadex.quatetix.model.bean;

/**
 * A payment channel choice: icon, name and whether it is selected.
 */
public class ChargeTypeBean {
    private int imgId;
    private String name;
    private boolean selected;

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
