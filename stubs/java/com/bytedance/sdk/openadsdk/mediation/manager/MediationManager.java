// Stand-in for the Pangle (CSJ / GroMore mediation) ad SDK, com.bytedance.sdk.openadsdk, which is not rebuilt.
// The stand-in never fills a request, so no object of this type is ever handed to the app; it holds the members the app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

/** What the app reads off a loaded ad's mediation manager (named here by the stand-in). */
public interface MediationManager {
    EcpmInfo getShowEcpm();

    List<AdLoadInfo> getAdLoadInfo();

    boolean isReady();

    boolean isExpress();

    void destroy();

    interface EcpmInfo {
        String getEcpm();

        String getSlotId();

        String getSdkName();
    }

    interface AdLoadInfo {
        String getAdnName();
    }
}
