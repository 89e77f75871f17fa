/*
 * Holds typed references to the views of the activity_launch layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind, which
 * looks up each required child by id and throws if any is absent, so a binding never holds a null
 * view. The root is stored twice, privately for getRoot and in the public rootView field, and both
 * fields point at the same object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.RoundProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityLaunchBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here as it passes for rootView.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout frLaunchContent;

    @NonNull
    public final ImageView ivBottomClickDetail;

    @NonNull
    public final SimpleDraweeView ivLaunchContent;

    @NonNull
    public final ImageView ivSlogan;

    @NonNull
    public final View launchView;

    @NonNull
    public final RelativeLayout rlLaunchAd;

    /**
     * Same reference as getRoot returns: bind casts the one root view twice, once inline and once
     * into rootView1, so the two fields are interchangeable.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundProgressBar rpbLaunchContent;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; the arguments
     * are stored as given, with no checks of their own.
     */
    private ActivityLaunchBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull FrameLayout frLaunchContent,
            @NonNull ImageView ivBottomClickDetail,
            @NonNull SimpleDraweeView ivLaunchContent,
            @NonNull ImageView ivSlogan,
            @NonNull View launchView,
            @NonNull RelativeLayout rlLaunchAd,
            @NonNull RelativeLayout rootView1,
            @NonNull RoundProgressBar rpbLaunchContent) {
        this.rootView_ = rootView;
        this.adContainer = adContainer;
        this.frLaunchContent = frLaunchContent;
        this.ivBottomClickDetail = ivBottomClickDetail;
        this.ivLaunchContent = ivLaunchContent;
        this.ivSlogan = ivSlogan;
        this.launchView = launchView;
        this.rlLaunchAd = rlLaunchAd;
        this.rootView = rootView1;
        this.rpbLaunchContent = rpbLaunchContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that inflate returns the layout root itself, which
        // bind needs; a parent only supplies layout params at this point. Attaching is done
        // afterwards by addView, so passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id for the error message.
        int id;
        // The first missing view in lookup order is the one reported: if iv_slogan and launch_view
        // were both absent, the break after iv_slogan fires first and launch_view is never
        // searched.
        missingId: {
            id = R.ViewIds.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.ViewIds.fr_launch_content;
            FrameLayout frLaunchContent = ViewBindings.findChildViewById(rootView, id);
            if (frLaunchContent == null) {
                break missingId;
            }

            id = R.ViewIds.iv_bottom_click_detail;
            ImageView ivBottomClickDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomClickDetail == null) {
                break missingId;
            }

            id = R.ViewIds.iv_launch_content;
            SimpleDraweeView ivLaunchContent = ViewBindings.findChildViewById(rootView, id);
            if (ivLaunchContent == null) {
                break missingId;
            }

            id = R.ViewIds.iv_slogan;
            ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
            if (ivSlogan == null) {
                break missingId;
            }

            id = R.ViewIds.launch_view;
            View launchView = ViewBindings.findChildViewById(rootView, id);
            if (launchView == null) {
                break missingId;
            }

            id = R.ViewIds.rl_launch_ad;
            RelativeLayout rlLaunchAd = ViewBindings.findChildViewById(rootView, id);
            if (rlLaunchAd == null) {
                break missingId;
            }

            // The root is obtained by a cast rather than a lookup; a root that is not a
            // RelativeLayout throws ClassCastException here, before rpb_launch_content is checked.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.ViewIds.rpb_launch_content;
            RoundProgressBar rpbLaunchContent = ViewBindings.findChildViewById(rootView, id);
            if (rpbLaunchContent == null) {
                break missingId;
            }

            return new ActivityLaunchBinding((RelativeLayout) rootView, adContainer, frLaunchContent,
                    ivBottomClickDetail, ivLaunchContent, ivSlogan, launchView, rlLaunchAd, rootView1,
                    rpbLaunchContent);
        }
        // Reached only through a break. The numeric id is turned into its resource name so that
        // the message names the view, and the method throws instead of returning a partly filled
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
