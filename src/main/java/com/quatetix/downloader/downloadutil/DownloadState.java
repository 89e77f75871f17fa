package com.quatetix.downloader.downloadutil;

/**
 * A track's download state; a Track keeps it as its value (Track.getDownloadStatus), and toString
 * is the label the lists show.
 */
public enum DownloadState {
    WAITING(0, "等待下载"),
    STARTED(1, "下载中"),
    FINISHED(2, "已下载"),
    STOPPED(3, "已暂停"),
    ERROR(4, "下载失败");

    private final int value;
    private final String label;

    DownloadState(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int value() {
        return value;
    }

    /** The state of a stored value; an unknown value counts as stopped. */
    public static DownloadState valueOf(int value) {
        for (DownloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return STOPPED;
    }

    @Override
    public String toString() {
        return label;
    }
}
