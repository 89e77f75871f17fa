/*
 * Pairs a story role with a selected flag. Both are private, set by the constructor and changeable
 * through setters, and getSelected is the getter for the flag.
 */
package app.event;

import com.zentadex.quatetix.model.bean.StoryRoleBean;

public class StoryRoleEvent {

    private StoryRoleBean role;

    private boolean selected;

    public StoryRoleEvent(StoryRoleBean role, boolean selected) {
        this.role = role;
        this.selected = selected;
    }

    public StoryRoleBean getRole() {
        return role;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRole(StoryRoleBean role) {
        this.role = role;
    }
}
