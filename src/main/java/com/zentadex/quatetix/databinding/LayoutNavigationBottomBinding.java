/*
 * Binds layout_navigation_bottom: a LinearLayout root, an ImageView iv_head, LinearLayouts
 * ll_community, ll_follow and ll_look, a RelativeLayout ll_mine and a plain View view_badge.
 * inflate inflates without attaching, attaches the root on request, and hands it to bind. bind
 * resolves the six children one by one and throws naming the first missing id. Callers therefore
 * get either a binding with every field set or an exception.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutNavigationBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llCommunity;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llLook;

    @NonNull
    public final RelativeLayout llMine;

    /**
     * Held as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View viewBadge;

    private LayoutNavigationBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull LinearLayout llCommunity, @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llLook, @NonNull RelativeLayout llMine, @NonNull View viewBadge) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llCommunity = llCommunity;
        this.llFollow = llFollow;
        this.llLook = llLook;
        this.llMine = llMine;
        this.viewBadge = viewBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigationBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only shapes the layout parameters.
        View root = inflater.inflate(R.layout.layout_navigation_bottom, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigationBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id naming that child, so the error path below can
        // report it; lookups after the failed one are not tried.
        missingId: {
            id = R.ViewIds.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.ViewIds.ll_community;
            LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
            if (llCommunity == null) {
                break missingId;
            }

            id = R.ViewIds.ll_follow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.ViewIds.ll_look;
            LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
            if (llLook == null) {
                break missingId;
            }

            id = R.ViewIds.ll_mine;
            // The generic result is assigned to a RelativeLayout, so a view of another type
            // carrying this id fails with ClassCastException at this assignment rather than
            // returning null.
            RelativeLayout llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = R.ViewIds.view_badge;
            View viewBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewBadge == null) {
                break missingId;
            }

            // The root cast to LinearLayout is the last check before the binding is built.
            return new LayoutNavigationBottomBinding((LinearLayout) rootView, ivHead, llCommunity,
                    llFollow, llLook, llMine, viewBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
