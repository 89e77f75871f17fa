package com.zentadex.quatetix.model.bean;

import java.io.Serializable;

/**
 * The newest app version: version, limit per platform, memo and download link.
 */
public class VersionBean implements Serializable {
    private String version;
    private Object version_limit;
    private String memo;
    private String download_link;

    public String getVersion() {
        return version;
    }

    public Object getVersion_limit() {
        return version_limit;
    }

    public String getMemo() {
        return memo;
    }

    public String getDownload_link() {
        return download_link;
    }
}
