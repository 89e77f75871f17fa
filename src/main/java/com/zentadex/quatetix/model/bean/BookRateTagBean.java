package com.zentadex.quatetix.model.bean;

/**
 * A rating tag chip: its text, whether it is selected and whether the user may delete it.
 */
public class BookRateTagBean {
    private String name;
    private boolean selected;
    private boolean canDelete;

    public BookRateTagBean(String name, boolean selected, boolean canDelete) {
        this.name = name;
        this.selected = selected;
        this.canDelete = canDelete;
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

    public boolean isCanDelete() {
        return canDelete;
    }
}
