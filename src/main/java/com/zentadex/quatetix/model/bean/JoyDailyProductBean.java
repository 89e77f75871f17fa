/*
 * Carries a product's six values and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Adding, removing or reordering a field in only one of the two shifts every
 * later value.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A daily joy-bean product: name, bean price, image, tip and rules.
 */
public class JoyDailyProductBean implements Parcelable {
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

    public JoyDailyProductBean() {
    }

    protected JoyDailyProductBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Read with readInt to match writeInt; reading it with another type would misread the
        // strings that follow.
        bean = in.readInt();
        img_url = in.readString();
        intro = in.readString();
        rule = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly so.
     */
    public static final Creator<JoyDailyProductBean> CREATOR = new Creator<JoyDailyProductBean>() {
        @Override
        public JoyDailyProductBean createFromParcel(Parcel in) {
            return new JoyDailyProductBean(in);
        }

        @Override
        public JoyDailyProductBean[] newArray(int size) {
            return new JoyDailyProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(bean);
        dest.writeString(img_url);
        dest.writeString(intro);
        dest.writeString(rule);
    }
}
