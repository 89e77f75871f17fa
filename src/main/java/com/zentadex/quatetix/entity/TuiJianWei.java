package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class TuiJianWei implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
