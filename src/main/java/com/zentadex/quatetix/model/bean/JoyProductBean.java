/*
 * Read-only gift entry with no setters: unfilled ints and longs read 0, booleans read false and
 * strings read null.
 */
package com.zentadex.quatetix.model.bean;

/**
 * A gift that joy beans buy.
 */
public class JoyProductBean {
    private String gift_id;
    private String name;
    private int bean;
    private String img_url;
    private String intro;
    /**
     * An int flag, not a boolean, so callers compare it to a number.
     */
    private int is_vip;
    /**
     * quantity and total_quantity are strings, so comparing stock needs parsing first.
     */
    private String quantity;
    private String total_quantity;
    /**
     * A long, wide enough for epoch timestamps; this class does not fix its unit.
     */
    private long start_at;
    private int type;
    private boolean is_exchange;

    public String getGift_id() {
        return gift_id;
    }

    public String getName() {
        return name;
    }

    public int getBean() {
        return bean;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public long getStart_at() {
        return start_at;
    }

    public int getType() {
        return type;
    }

    public boolean isIs_exchange() {
        return is_exchange;
    }
}
