package com.zentadex.quatetix.model.bean;

/**
 * A daily joy-bean product: name, bean price, image, tip and rules.
 */
public class JoyDailyProductBean {
    private String id;
    private String name;
    private int bean;
    private String img_url;
    private String intro;
    private String rule;

    public String getId() {
        return id;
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

    public String getRule() {
        return rule;
    }
}
