/*
 * Parcelable pair of a fixed id and a changeable name. The parcel constructor reads the two
 * strings in the same order that writeToParcel writes them: id, then name. Changing one order
 * without the other would swap the values. CREATOR lets Android rebuild single instances and
 * arrays from a parcel.
 */
package com.quatetix.reader.readerlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexData implements Parcelable {
    private final String id;
    private String name;

    public IndexData(String id) {
        this.id = id;
    }

    public IndexData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected IndexData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<IndexData> CREATOR = new Creator<IndexData>() {
        @Override
        public IndexData createFromParcel(Parcel in) {
            return new IndexData(in);
        }

        @Override
        public IndexData[] newArray(int size) {
            return new IndexData[size];
        }
    };

    @Override
    public String toString() {
        return "IndexData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
