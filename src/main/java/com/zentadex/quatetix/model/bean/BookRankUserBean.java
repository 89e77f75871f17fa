/*
 * Carries a ranking payload: a count plus two lists of user entries, Top3Bean and New20Bean, which
 * the accessors expose as set. Nothing here parses count or checks list sizes, so the lists hold
 * however many entries they are given and may be null until set.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class BookRankUserBean {

    /**
     * Kept as a String, so callers wanting a number must parse it and handle null or non-numeric
     * text themselves.
     */
    private String count;
    private List<Top3Bean> top3;
    private List<New20Bean> new20;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Top3Bean> getTop3() {
        return top3;
    }

    public void setTop3(List<Top3Bean> top3) {
        this.top3 = top3;
    }

    public List<New20Bean> getNew20() {
        return new20;
    }

    public void setNew20(List<New20Bean> new20) {
        this.new20 = new20;
    }

    /**
     * The lightest entry form: only an image URL and v_user.
     */
    public static class Top3Bean {

        private String user_img_url;
        private String v_user;

        public String getUser_img_url() {
            return user_img_url;
        }

        public void setUser_img_url(String user_img_url) {
            this.user_img_url = user_img_url;
        }

        public String getV_user() {
            return v_user;
        }

        public void setV_user(String v_user) {
            this.v_user = v_user;
        }
    }

    /**
     * Adds a product image and name, and its own count (also a String), to the same user fields
     * that Top3Bean carries.
     */
    public static class New20Bean {

        private String count;
        private String product_img;
        private String product_name;
        private String user_img_url;
        private String v_user;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getUser_img_url() {
            return user_img_url;
        }

        public void setUser_img_url(String user_img_url) {
            this.user_img_url = user_img_url;
        }

        public String getV_user() {
            return v_user;
        }

        public void setV_user(String v_user) {
            this.v_user = v_user;
        }
    }
}
