package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stand-in for NetEase LDNetDiagnoService (a vendor jar, not served by the registry). execute()
 * diagnoses the domain on a background thread: it logs the app and network facts it was given,
 * then resolves the domain's addresses (the traceroute the real service also runs is not done).
 * Each line goes to OnNetDiagnoUpdated and the whole log to OnNetDiagnoFinished, on the main
 * thread; after cancel or F() (stop) nothing more is told.
 */
public class LDNetDiagnoService {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String[] facts;
    private final String domain;
    private final LDNetDiagnoListener listener;
    private final StringBuilder log = new StringBuilder();
    private volatile boolean stopped;

    public LDNetDiagnoService(Context context, String appCode, String appName, String appVersion, String uid,
                              String deviceId, String domain, String carrierName, String isoCountryCode,
                              String mobileCountryCode, String mobileNetworkCode, LDNetDiagnoListener listener) {
        this.domain = domain;
        this.listener = listener;
        this.facts = new String[]{"应用代码:\t" + appCode, "应用名称:\t" + appName, "应用版本:\t" + appVersion,
                "用户id:\t" + uid, "机器ID:\t" + deviceId, "运营商:\t" + carrierName, "国家代码:\t" + isoCountryCode,
                "移动国家码:\t" + mobileCountryCode, "移动网络码:\t" + mobileNetworkCode};
    }

    /** Whether the traceroute would use the native tracer; there is no traceroute here. */
    public void D(boolean useJniTrace) {
    }

    public void execute() {
        new Thread(this::diagnose, "LDNetDiagno").start();
    }

    public boolean cancel(boolean mayInterrupt) {
        stopped = true;
        return true;
    }

    /** Stops the diagnosis. */
    public void F() {
        stopped = true;
    }

    private void diagnose() {
        line("开始诊断...");
        for (String fact : facts) {
            line(fact);
        }
        line("诊断域名 " + domain + "...");
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                line("DNS解析结果:\t" + address.getHostAddress());
            }
        } catch (UnknownHostException | SecurityException e) {
            line("DNS解析失败:\t" + e.getMessage());
        }
        final String whole = log.toString();
        main.post(() -> {
            if (!stopped) {
                listener.OnNetDiagnoFinished(whole);
            }
        });
    }

    private void line(String text) {
        final String entry = text + "\n";
        log.append(entry);
        main.post(() -> {
            if (!stopped) {
                listener.OnNetDiagnoUpdated(entry);
            }
        });
    }
}
