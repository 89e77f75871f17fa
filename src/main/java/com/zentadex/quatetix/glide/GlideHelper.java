/*
 * Static wrappers over the Glide singleton. The with methods pick the Glide.with overload for each
 * lifecycle owner and return the result as QuatetixRequestManager, the cache helpers expose
 * Glide's photo cache directories, and the test hooks initialise or tear down the singleton.
 */
package com.zentadex.quatetix.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to {@link com.bumptech.glide.Glide} and return the app's
 * request manager type.
 */
public final class GlideHelper {

    /**
     * Private so the class cannot be instantiated.
     */
    private GlideHelper() {
        // Utility class.
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Releases the Glide singleton so the next get builds a fresh instance.
        Glide.tearDown();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        // Nullable per the annotation, so callers must handle a missing directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Same as getCacheDir but resolves a subdirectory named by cacheName.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Initialises the singleton from the given builder, for tests that need custom options.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setup(Glide glide) {
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void reset() {
        Glide.enableHardwareBitmaps();
    }

    /**
     * These casts succeed only if Glide is set up to produce QuatetixRequestManager. Any other
     * request manager type throws ClassCastException here.
     */
    @NonNull
    public static QuatetixRequestManager withActivity(@NonNull Activity activity) {
        return (QuatetixRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static QuatetixRequestManager withFragment(@NonNull Fragment fragment) {
        // Takes the framework android.app.Fragment; withSupportFragment is the overload for
        // androidx fragments.
        return (QuatetixRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static QuatetixRequestManager withContext(@NonNull Context context) {
        // Glide scopes requests to whatever the context resolves to, so an application context
        // gives requests that follow the application's lifecycle.
        return (QuatetixRequestManager) Glide.with(context);
    }

    @NonNull
    public static QuatetixRequestManager withView(@NonNull View view) {
        // Glide resolves the Fragment or Activity that owns the view and scopes requests to it.
        return (QuatetixRequestManager) Glide.with(view);
    }

    @NonNull
    public static QuatetixRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (QuatetixRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static QuatetixRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (QuatetixRequestManager) Glide.with(activity);
    }


}
