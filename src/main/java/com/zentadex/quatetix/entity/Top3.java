/*
 * Holds a single user_img_url string, which is null until setUser_img_url is called and is not
 * checked for form.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Top3 implements Serializable {
    private String user_img_url;

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }
}
