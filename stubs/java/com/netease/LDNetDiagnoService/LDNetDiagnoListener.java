package com.netease.LDNetDiagnoService;

/** Stand-in for NetEase LDNetDiagnoService (a vendor jar, not served by the registry): told each log line of a diagnosis, then the whole log. */
public interface LDNetDiagnoListener {
    void OnNetDiagnoUpdated(String log);

    void OnNetDiagnoFinished(String log);
}
