/*
 * Binds layout_lce, which has a FrameLayout root, a LinearLayout contentView and a RecyclerView.
 * inflate inflates the layout without attaching, adds the root to the parent on request, then
 * calls bind. bind resolves contentView and then recyclerView, in that order, and throws naming
 * the first one that is missing.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutLceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutLceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent is used only for layout
        // parameters.
        View root = inflater.inflate(R.layout.layout_lce, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id holding the child that was not
        // found, so if both are missing only contentView is reported.
        missingId: {
            id = R.ViewIds.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the root is a FrameLayout.
            return new LayoutLceBinding((FrameLayout) rootView, contentView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
