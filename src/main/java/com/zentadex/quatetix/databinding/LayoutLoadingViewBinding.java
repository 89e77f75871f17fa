/*
 * Binds layout_loading_view, a RelativeLayout root with a LinearLayout rl_progress, a SpinKitView
 * spin_kit and a TextView tv_loading. inflate inflates without attaching, adds the root to the
 * parent when asked, and passes it to bind. bind resolves the three children in a fixed order and
 * throws naming the first missing one. Otherwise it returns a binding that holds the root and the
 * three children.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class LayoutLoadingViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind sets this to the root view itself, so loadingView and getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LinearLayout rlProgress;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView tvLoading;

    private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout loadingView, @NonNull LinearLayout rlProgress,
            @NonNull SpinKitView spinKit, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rlProgress = rlProgress;
        this.spinKit = spinKit;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves id set to the child that was not found, and the code after the block
        // turns it into a resource name for the message.
        missingId: {
            // The root is itself the loading view, so it is taken by cast rather than looked up; a
            // root that is not a RelativeLayout throws ClassCastException here, before any lookup
            // runs.
            RelativeLayout loadingView = (RelativeLayout) rootView;

            id = R.ViewIds.rl_progress;
            LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.ViewIds.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.ViewIds.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            return new LayoutLoadingViewBinding((RelativeLayout) rootView, loadingView, rlProgress,
                    spinKit, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
