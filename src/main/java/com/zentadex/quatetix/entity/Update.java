/*
 * Holds the body of an update-check reply: a version, a version limit, a download link and a memo,
 * all kept as strings behind plain getters and setters. UpdateInfo carries it as its body.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Update implements Serializable {
    private String version;
    /**
     * Kept as a plain string; nothing here parses it or compares it with version.
     */
    private String version_limit;
    private String download_link;
    private String memo;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_limit() {
        return version_limit;
    }

    public void setVersion_limit(String version_limit) {
        this.version_limit = version_limit;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
