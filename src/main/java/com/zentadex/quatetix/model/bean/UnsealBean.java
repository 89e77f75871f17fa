/*
 * Describes one entry in an unseal operation: two Long user fields, a v_user string, an avatar, a
 * seal type, a seat code and a price, all set through the seven-argument constructor or the
 * setters. It also nests a list of further UnsealBean objects, so one instance can carry others of
 * the same shape.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

/**
 * 操作解封的对象
 */
public class UnsealBean {
    private Long user;
    private Long userId;
    private String v_user;
    private String avatar;
    /**
     * This is a primitive int, so it reads 0 when never set, for example after the no-argument
     * constructor.
     */
    private int seal_type;
    private String seat_code;
    /**
     * The price is kept as text, so any arithmetic on it needs parsing first.
     */
    private String price;

    private List<UnsealBean> list;

    /**
     * Fills every field except the nested list, which stays null until setList is called.
     */
    public UnsealBean(Long user, Long userId, String v_user, String avatar, int seal_type, String seat_code, String price) {
        this.user = user;
        this.userId = userId;
        this.v_user = v_user;
        this.avatar = avatar;
        this.seal_type = seal_type;
        this.seat_code = seat_code;
        this.price = price;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<UnsealBean> getList() {
        return list;
    }

    public String getPrice() {
        return price;
    }

    public int getSeal_type() {
        return seal_type;
    }

    public String getSeat_code() {
        return seat_code;
    }

    public Long getUser() {
        return user;
    }

    public Long getUserId() {
        return userId;
    }

    public String getV_user() {
        return v_user;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setList(List<UnsealBean> list) {
        this.list = list;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeal_type(int seal_type) {
        this.seal_type = seal_type;
    }

    public void setSeat_code(String seat_code) {
        this.seat_code = seat_code;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    public UnsealBean() {
    }
}
