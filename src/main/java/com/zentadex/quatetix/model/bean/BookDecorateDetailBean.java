package com.zentadex.quatetix.model.bean;

/**
 * A guard card's decoration: card image and name, dress background, type and the number of guards.
 */
public class BookDecorateDetailBean {
    private String card_img;
    private String card_name;
    private String bg_img;
    private int card_type;
    private int guard_num;
    private String intro;

    public String getCard_img() {
        return card_img;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getBg_img() {
        return bg_img;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getGuard_num() {
        return guard_num;
    }

    public String getIntro() {
        return intro;
    }
}
