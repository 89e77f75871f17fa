/*
 * Groups four lists: SeeList sections, Banner entries, NSMessage items in chain, and Tag entries.
 * Each list is stored by reference without a copy, is null until set and may be empty, so code
 * that iterates over them needs a null check.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;
import java.util.List;

public class SeeBody implements Serializable {
    private List<SeeList> list;
    private List<Banner> banners;
    private List<NSMessage> chain;
    private List<Tag> tags;

    public List<SeeList> getList() {
        return list;
    }

    public void setList(List<SeeList> list) {
        this.list = list;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<NSMessage> getChain() {
        return chain;
    }

    public void setChain(List<NSMessage> chain) {
        this.chain = chain;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
