/*
 * Binds layout_navigation: a LinearLayout root with two ImageViews (iv_back, iv_search), a
 * RelativeLayout rl_navigation and three TextViews (tv_choose_album, tv_option, tv_title). inflate
 * inflates without attaching, adds the root to the parent on request, and passes it to bind. bind
 * looks up the six children in the order the fields are declared. It stops at the first one not
 * found and throws with its resource name; when all six exist it builds the binding with the root
 * cast to LinearLayout.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RelativeLayout rlNavigation;

    @NonNull
    public final TextView tvChooseAlbum;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvTitle;

    private LayoutNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivSearch, @NonNull RelativeLayout rlNavigation,
            @NonNull TextView tvChooseAlbum, @NonNull TextView tvOption, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.rlNavigation = rlNavigation;
        this.tvChooseAlbum = tvChooseAlbum;
        this.tvOption = tvOption;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, so the inflater uses parent only for layout
        // parameters.
        View root = inflater.inflate(R.layout.layout_navigation, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // break missingId jumps past the return to the error path, and id keeps the value of the
        // failed lookup. For example, if iv_search is missing, id is still the iv_search id, and
        // the message names it even when later views are also absent.
        missingId: {
            id = R.ViewIds.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.ViewIds.rl_navigation;
            RelativeLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
            if (rlNavigation == null) {
                break missingId;
            }

            id = R.ViewIds.tv_choose_album;
            TextView tvChooseAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAlbum == null) {
                break missingId;
            }

            id = R.ViewIds.tv_option;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; this check runs only
            // after all six lookups have passed.
            return new LayoutNavigationBinding((LinearLayout) rootView, ivBack, ivSearch,
                    rlNavigation, tvChooseAlbum, tvOption, tvTitle);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
