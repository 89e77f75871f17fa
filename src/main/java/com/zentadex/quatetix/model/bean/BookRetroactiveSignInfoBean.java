/*
 * Holds sign-in data: a sign count and days as text, plus an UnsignedBean that wraps a single
 * string also named unsigned.
 */
package com.zentadex.quatetix.model.bean;

public class BookRetroactiveSignInfoBean {

    private String sign_count;
    private UnsignedBean unsigned;
    private String days;

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public UnsignedBean getUnsigned() {
        return unsigned;
    }

    public void setUnsigned(UnsignedBean unsigned) {
        this.unsigned = unsigned;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Has only one field, so reaching the value needs getUnsigned().getUnsigned(), and the outer
     * call returns null when nothing was set.
     */
    public static class UnsignedBean {

        private String unsigned;

        public String getUnsigned() {
            return unsigned;
        }

        public void setUnsigned(String unsigned) {
            this.unsigned = unsigned;
        }
    }
}
