/*
 * Holds three strings, each set and read as given. url is not parsed or checked here, so code that
 * splits it into book and chapter parts must handle a null or differently shaped value.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** A book recommended in the reader: its title, cover and link (".../book/chapter"). */
public class TuiJianWei implements Serializable {
    private String url;
    private String title;
    private String cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
