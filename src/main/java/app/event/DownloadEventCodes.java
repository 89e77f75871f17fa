/*
 * Integer download-state codes, each an offset from a private base of 800: start is 801, finish
 * 805 and retry 808.
 */
package app.event;

public final class DownloadEventCodes {

    /**
     * Changing this base shifts every code together.
     */
    private static final int downloadBase = 800;

    public static final int downloadStart = downloadBase + 1;

    public static final int downloadProgress = downloadBase + 2;

    public static final int downloadPause = downloadBase + 3;

    public static final int downloadFinish = downloadBase + 5;

    public static final int downloadError = downloadBase + 6;

    public static final int downloadCancel = downloadBase + 7;

    public static final int downloadRetry = downloadBase + 8;

}
