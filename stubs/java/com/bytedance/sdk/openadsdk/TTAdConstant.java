// Stand-in for the Pangle (CSJ / GroMore mediation) ad SDK, com.bytedance.sdk.openadsdk, which is not rebuilt.
// It shows no ad: every load reports no fill, so the app goes on as its own code does for that case.
package com.bytedance.sdk.openadsdk;

/** Values as the app's own code reads them (image modes 5 and 15 are video, interaction 2 to 5). */
public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int IMAGE_MODE_VIDEO_VERTICAL = 15;
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int INTERACTION_TYPE_DIAL = 5;

    private TTAdConstant() {
    }
}
