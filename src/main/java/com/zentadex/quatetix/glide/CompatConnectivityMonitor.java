package com.zentadex.quatetix.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

/**
 * The connectivity monitor CompatConnectivityMonitorFactory hands to Glide. On Huawei/Honor devices, whose system caps
 * the network callbacks an app may register, it registers none (Glide then doesn't restart requests when the network
 * comes back); on other devices it is Glide's default monitor.
 */
class CompatConnectivityMonitor implements ConnectivityMonitor {

    private final ConnectivityMonitor monitor;

    CompatConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityListener listener) {
        monitor = CompatConnectivityMonitorFactory.isHuaweiBrand()
                ? null : new DefaultConnectivityMonitorFactory().build(context, listener);
    }

    @Override
    public void onStart() {
        if (monitor != null) monitor.onStart();
    }

    @Override
    public void onStop() {
        if (monitor != null) monitor.onStop();
    }

    @Override
    public void onDestroy() {
        if (monitor != null) monitor.onDestroy();
    }
}
