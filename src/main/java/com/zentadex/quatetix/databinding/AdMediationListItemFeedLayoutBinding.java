/*
 * Exposes the views of ad_mediation_list_item_feed_layout as final typed fields. The layout's
 * RelativeLayout root is exposed twice: privately for getRoot, and publicly as
 * gdtListItemFeedAdRoot. The inflate methods create the tree and then hand it to bind. bind checks
 * eight children in a fixed order, and builds the binding only when every one of them is present.
 * Any absent child ends the checks and raises an exception naming that child's id. Fields are
 * assigned once, so the binding always refers to the tree it was bound to.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class AdMediationListItemFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adImg;

  @NonNull
  public final RelativeLayout adLogo;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout adVideoContainer;

  @NonNull
  public final RelativeLayout gdtListItemFeedAdRoot;

  @NonNull
  public final ConstraintLayout nativeAdContainerContentLayout;

  @NonNull
  public final ImageView tvBlockAd;

  private AdMediationListItemFeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adDesc, @NonNull ImageView adImg,
      @NonNull RelativeLayout adLogo, @NonNull TextView adTitle,
      @NonNull FrameLayout adVideoContainer, @NonNull RelativeLayout gdtListItemFeedAdRoot,
      @NonNull ConstraintLayout nativeAdContainerContentLayout, @NonNull ImageView tvBlockAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adDesc = adDesc;
    this.adImg = adImg;
    this.adLogo = adLogo;
    this.adTitle = adTitle;
    this.adVideoContainer = adVideoContainer;
    this.gdtListItemFeedAdRoot = gdtListItemFeedAdRoot;
    this.nativeAdContainerContentLayout = nativeAdContainerContentLayout;
    this.tvBlockAd = tvBlockAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMediationListItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMediationListItemFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off, then calling addView, returns the item root rather than parent
    // while still applying parent's layout params. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ad_mediation_list_item_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMediationListItemFeedLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the view that
    // was missing. Lookups after that one are skipped.
    missingId: {
      id = ViewIds.ad_container;
      // findChildViewById looks only below rootView. With duplicate ids, the first match it
      // reaches is returned.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ViewIds.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = ViewIds.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = ViewIds.ad_logo;
      RelativeLayout adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = ViewIds.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = ViewIds.ad_video_container;
      FrameLayout adVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adVideoContainer == null) {
        break missingId;
      }

      // This cast happens midway through the checks. A root of another type throws
      // ClassCastException here, so a missing native_ad_container_content_layout or tv_block_ad
      // would go unreported.
      RelativeLayout gdtListItemFeedAdRoot = (RelativeLayout) rootView;

      id = ViewIds.native_ad_container_content_layout;
      // The field type must match the view in the layout. A view of a different class under this
      // id fails with ClassCastException rather than the missing-view error.
      ConstraintLayout nativeAdContainerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerContentLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_block_ad;
      ImageView tvBlockAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockAd == null) {
        break missingId;
      }

      return new AdMediationListItemFeedLayoutBinding((RelativeLayout) rootView, adContainer, adDesc,
          adImg, adLogo, adTitle, adVideoContainer, gdtListItemFeedAdRoot,
          nativeAdContainerContentLayout, tvBlockAd);
    }
    // For example, if ad_desc is absent, the message carries ad_desc's package:id/name, and the
    // seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
