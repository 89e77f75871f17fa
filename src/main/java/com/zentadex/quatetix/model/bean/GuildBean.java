/*
 * Read-only guild entry whose counts are ints that read 0 when unfilled; the other values are
 * strings or a string list, left null when unfilled.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * A guild in the guild list.
 */
public class GuildBean {
    private String guild;
    private String v_guild;
    private String img;
    private String intro;
    private int member_count;
    /**
     * A second count beside member_count; nothing here links the two.
     */
    private int count;
    private List<String> res_guile_img;

    public String getGuild() {
        return guild;
    }

    public String getV_guild() {
        return v_guild;
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getCount() {
        return count;
    }

    public List<String> getRes_guile_img() {
        return res_guile_img;
    }
}
