/*
 * Wraps layout_line_8dp, whose LinearLayout root is the only view exposed; no child views are
 * looked up. inflate inflates without attaching, adds the root to the parent on request, and
 * passes it to bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentadex.quatetix.R;

public final class LayoutLine8dpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutLine8dpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLine8dpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLine8dpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_line_8dp, parent, false);
        // A true flag with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLine8dpBinding bind(@NonNull View rootView) {
        // bind does no id lookups, so this is its only null check; a root that is not a
        // LinearLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLine8dpBinding((LinearLayout) rootView);
    }
}
