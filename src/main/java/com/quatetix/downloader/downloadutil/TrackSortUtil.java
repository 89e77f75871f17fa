package com.quatetix.downloader.downloadutil;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.Comparator;

public class TrackSortUtil {

    /** Orders tracks by their place in the book, first to last when asc, else last to first. */
    public static Comparator<Track> getComparator(boolean asc) {
        Comparator<Track> byOrder = (a, b) -> Integer.compare(a.getOrderPositon(), b.getOrderPositon());
        return asc ? byOrder : byOrder.reversed();
    }
}
