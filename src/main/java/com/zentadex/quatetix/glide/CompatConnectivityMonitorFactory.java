/*
 * Acts as Glide's ConnectivityMonitorFactory, returning a new CompatConnectivityMonitor for each
 * build call; GlideLoaderModule registers it. It also offers a static device brand check.
 */
package com.zentadex.quatetix.glide;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

import java.util.Locale;

// Supplies the app's own connectivity monitor to Glide and detects Huawei/Honor devices by brand.
class CompatConnectivityMonitorFactory  implements ConnectivityMonitorFactory {

    static boolean isHuaweiBrand() {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale; contains
        // matches any brand string that includes either word.
        final String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        return brand.contains("huawei") || brand.contains("honor");
    }

    public static boolean isHuaweiOrHonorDevice() {
        return (isHuaweiBrand());
    }


    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        return new CompatConnectivityMonitor(context, listener);
    }


}
