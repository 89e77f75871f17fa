/*
 * Holds one search-history entry: an id and the searched text, plus is_red, create_at and
 * modify_at strings, each read and written through plain getters and setters. The two-argument
 * constructor fills only the id and the word, so the other three fields stay null until they are
 * set.
 */
package com.zentadex.quatetix.model.bean;

/**
 * 搜索历史文字
 */
public class SearchWordBean {

    private Long id;

    private String search_word;
    private String is_red;
    private String create_at;
    private String modify_at;

    public SearchWordBean(Long id, String search_word) {
        this.id = id;
        this.search_word = search_word;
    }

    public String getCreate_at() {
        return create_at;
    }

    public Long getId() {
        return id;
    }

    public String getIs_red() {
        return is_red;
    }

    public String getModify_at() {
        return modify_at;
    }

    public String getSearch_word() {
        return search_word;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public void setModify_at(String modify_at) {
        this.modify_at = modify_at;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    /**
     * The no-argument form leaves every field null, the id included.
     */
    public SearchWordBean() {
    }
}
