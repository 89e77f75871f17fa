/*
 * Glide's annotation processor finds this @GlideModule and applies its options when Glide
 * initialises. It swaps in CompatConnectivityMonitorFactory so Glide's connectivity monitoring
 * uses CompatConnectivityMonitor.
 */
package com.zentadex.quatetix.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import org.jetbrains.annotations.NotNull;

@GlideModule
public class GlideLoaderModule extends AppGlideModule {

    @Override
    public void applyOptions(@NotNull Context context, @NonNull GlideBuilder builder) {
        // Defaults are applied first, so the factory set next overrides them.
        super.applyOptions(context,builder);
        builder.setConnectivityMonitorFactory(new CompatConnectivityMonitorFactory());
    }

}
