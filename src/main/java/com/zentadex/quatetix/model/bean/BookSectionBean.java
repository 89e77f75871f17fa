/*
 * Models a section of books and carries it between Android components as a Parcelable. A section
 * can hold other sections as footer buttons, so the parcel code nests: footer buttons are written
 * and read with this class's own CREATOR. The parcel constructor and writeToParcel must handle the
 * fields in exactly the same order and types. Moving, adding or dropping a field on one side only
 * shifts every later read and corrupts the object.
 */
package com.zentadex.quatetix.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of books (home, rankings): title, view type, books, footer buttons and the ranking labels.
 */
public class BookSectionBean implements Parcelable {
    private String title;
    private String view_type;
    private String icon;
    private String action_url;
    private boolean has_more;
    private List<BookBean> list;
    private List<BookSectionBean> footer_buttons;
    private List<MultiParamsBean> multi_labels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView_type() {
        return view_type;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public List<BookBean> getList() {
        return list;
    }

    public List<BookSectionBean> getFooter_buttons() {
        return footer_buttons;
    }

    public List<MultiParamsBean> getMulti_labels() {
        return multi_labels;
    }

    public void setMulti_labels(List<MultiParamsBean> multi_labels) {
        this.multi_labels = multi_labels;
    }

    public BookSectionBean() {
    }

    /**
     * Reads back in the order writeToParcel wrote: four strings, one byte, then three typed lists.
     * A list written as null comes back as null, not as an empty list.
     */
    protected BookSectionBean(Parcel in) {
        title = in.readString();
        view_type = in.readString();
        icon = in.readString();
        action_url = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        has_more = in.readByte() != 0;
        list = in.createTypedArrayList(BookBean.CREATOR);
        // Uses this class's own CREATOR, so nested footer sections are rebuilt recursively, each
        // with its own lists.
        footer_buttons = in.createTypedArrayList(CREATOR);
        multi_labels = in.createTypedArrayList(MultiParamsBean.CREATOR);
    }

    public static final Creator<BookSectionBean> CREATOR = new Creator<BookSectionBean>() {
        @Override
        public BookSectionBean createFromParcel(Parcel in) {
            return new BookSectionBean(in);
        }

        @Override
        public BookSectionBean[] newArray(int size) {
            return new BookSectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(view_type);
        dest.writeString(icon);
        dest.writeString(action_url);
        dest.writeByte((byte) (has_more ? 1 : 0));
        dest.writeTypedList(list);
        dest.writeTypedList(footer_buttons);
        dest.writeTypedList(multi_labels);
    }

    /**
     * A label in multi_labels with a title and a data type. It is Parcelable so the list can be
     * written with the section, and it has no no-argument constructor.
     */
    public static class MultiParamsBean implements Parcelable {
        private String title;
        private String data_type;

        public MultiParamsBean(String title, String data_type) {
            this.title = title;
            this.data_type = data_type;
        }

        public String getTitle() {
            return title;
        }

        public String getData_type() {
            return data_type;
        }

        public static final Creator<MultiParamsBean> CREATOR = new Creator<MultiParamsBean>() {
            @Override
            public MultiParamsBean createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first string read becomes title
                // and the second data_type, matching writeToParcel.
                return new MultiParamsBean(in.readString(), in.readString());
            }

            @Override
            public MultiParamsBean[] newArray(int size) {
                return new MultiParamsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(data_type);
        }
    }
}
