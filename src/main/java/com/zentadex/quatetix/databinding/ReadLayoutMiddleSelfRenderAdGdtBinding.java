/*
 * Binds the self-rendered middle ad layout to typed fields, so callers can fill in a native ad
 * without repeated view lookups. Both inflate overloads inflate
 * R.layout.read_layout_middle_self_render_ad_gdt and pass the result to bind. bind looks up 29
 * views by id in a fixed order, throws at the first one that is missing, and otherwise passes them
 * all to the private constructor. Because only bind builds instances, every public field is
 * non-null once an object exists, and the root returned by getRoot is always a ConstraintLayout.
 * The ad SDK's NativeAdContainer and MediaView are bound alongside ordinary widgets, so a view of
 * a different class under one of these ids fails with a ClassCastException when it is assigned.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ReadLayoutMiddleSelfRenderAdGdtBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type throws before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ad SDK's NativeAdContainer rather than a plain ViewGroup, so the layout must
   * declare that exact class for ad_container.
   */
  @NonNull
  public final NativeAdContainer adContainer;

  /**
   * Fields ending in Horizontal and Vertical come in pairs, and bind requires both members of
   * every pair, so the layout cannot drop either set.
   */
  @NonNull
  public final ImageView adLogoHorizontal;

  @NonNull
  public final ImageView adLogoVertical;

  @NonNull
  public final Button btnNativeCreative;

  @NonNull
  public final Button btnVerticalNativeCreative;

  /**
   * Both ConstraintLayout groups are bound as separate fields; this class sets no visibility, so
   * choosing which group is shown is left to callers.
   */
  @NonNull
  public final ConstraintLayout clHorizontalAd;

  @NonNull
  public final ConstraintLayout clVerticalAd;

  /**
   * img1 to img3 are separate fields rather than an array, so code that fills them must address
   * each one by name.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCloseHorizontal;

  @NonNull
  public final ImageView ivCloseVertical;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivNativeImage;

  /**
   * Declared as a TextView despite the iv prefix, so callers must treat it as text; casting it to
   * ImageView would fail.
   */
  @NonNull
  public final TextView ivOpenVideoAd;

  @NonNull
  public final ImageView ivOpenVipHorizontal;

  @NonNull
  public final ImageView ivOpenVipVertical;

  @NonNull
  public final MediaView mediaViewHorizontal;

  @NonNull
  public final MediaView mediaViewVertical;

  @NonNull
  public final LinearLayout native3img;

  /**
   * Bound as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View nativeAdSeparateLine;

  @NonNull
  public final RelativeLayout rlAdContent;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvNativeAdDesc;

  @NonNull
  public final TextView tvNativeAdTitle;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvVideoAdDesc;

  @NonNull
  public final TextView tvVideoAdTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks
   * because bind has already rejected nulls.
   */
  private ReadLayoutMiddleSelfRenderAdGdtBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdContainer adContainer, @NonNull ImageView adLogoHorizontal,
      @NonNull ImageView adLogoVertical, @NonNull Button btnNativeCreative,
      @NonNull Button btnVerticalNativeCreative, @NonNull ConstraintLayout clHorizontalAd,
      @NonNull ConstraintLayout clVerticalAd, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivCloseHorizontal, @NonNull ImageView ivCloseVertical,
      @NonNull ImageView ivMediaImage, @NonNull ImageView ivNativeImage,
      @NonNull TextView ivOpenVideoAd, @NonNull ImageView ivOpenVipHorizontal,
      @NonNull ImageView ivOpenVipVertical, @NonNull MediaView mediaViewHorizontal,
      @NonNull MediaView mediaViewVertical, @NonNull LinearLayout native3img,
      @NonNull View nativeAdSeparateLine, @NonNull RelativeLayout rlAdContent,
      @NonNull TextView tvLogo, @NonNull TextView tvNativeAdDesc,
      @NonNull TextView tvNativeAdTitle, @NonNull TextView tvOpenMember,
      @NonNull TextView tvVideoAdDesc, @NonNull TextView tvVideoAdTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLogoHorizontal = adLogoHorizontal;
    this.adLogoVertical = adLogoVertical;
    this.btnNativeCreative = btnNativeCreative;
    this.btnVerticalNativeCreative = btnVerticalNativeCreative;
    this.clHorizontalAd = clHorizontalAd;
    this.clVerticalAd = clVerticalAd;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.ivAppIcon = ivAppIcon;
    this.ivCloseHorizontal = ivCloseHorizontal;
    this.ivCloseVertical = ivCloseVertical;
    this.ivMediaImage = ivMediaImage;
    this.ivNativeImage = ivNativeImage;
    this.ivOpenVideoAd = ivOpenVideoAd;
    this.ivOpenVipHorizontal = ivOpenVipHorizontal;
    this.ivOpenVipVertical = ivOpenVipVertical;
    this.mediaViewHorizontal = mediaViewHorizontal;
    this.mediaViewVertical = mediaViewVertical;
    this.native3img = native3img;
    this.nativeAdSeparateLine = nativeAdSeparateLine;
    this.rlAdContent = rlAdContent;
    this.tvLogo = tvLogo;
    this.tvNativeAdDesc = tvNativeAdDesc;
    this.tvNativeAdTitle = tvNativeAdTitle;
    this.tvOpenMember = tvOpenMember;
    this.tvVideoAdDesc = tvVideoAdDesc;
    this.tvVideoAdTitle = tvVideoAdTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLayoutMiddleSelfRenderAdGdtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes that need a parent's LayoutParams are not
    // applied, and the root is not attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation; attaching happens later
   * through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ReadLayoutMiddleSelfRenderAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs in order to find the ids and cast the root.
    View root = inflater.inflate(R.layout.read_layout_middle_self_render_ad_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown after the root
    // has already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ReadLayoutMiddleSelfRenderAdGdtBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the exception can name the
    // view that was not found.
    int id;
    // Labeled block used as a single failure exit: every break skips the return and falls through
    // to the throw below.
    missingId: {
      // Each id is assigned before its lookup, and the order decides which id is reported when
      // several are missing; for example, if ad_container and tv_logo are both absent, the message
      // names ad_container.
      id = R.ViewIds.ad_container;
      // findChildViewById searches below rootView and returns null when nothing matches; the
      // assignment casts the result to the declared type.
      NativeAdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ad_logo_horizontal;
      ImageView adLogoHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (adLogoHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.ad_logo_vertical;
      ImageView adLogoVertical = ViewBindings.findChildViewById(rootView, id);
      if (adLogoVertical == null) {
        break missingId;
      }

      id = R.ViewIds.btn_native_creative;
      Button btnNativeCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnNativeCreative == null) {
        break missingId;
      }

      id = R.ViewIds.btn_vertical_native_creative;
      Button btnVerticalNativeCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalNativeCreative == null) {
        break missingId;
      }

      id = R.ViewIds.cl_horizontal_ad;
      ConstraintLayout clHorizontalAd = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontalAd == null) {
        break missingId;
      }

      id = R.ViewIds.cl_vertical_ad;
      ConstraintLayout clVerticalAd = ViewBindings.findChildViewById(rootView, id);
      if (clVerticalAd == null) {
        break missingId;
      }

      id = R.ViewIds.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.ViewIds.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.ViewIds.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_horizontal;
      ImageView ivCloseHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_vertical;
      ImageView ivCloseVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVertical == null) {
        break missingId;
      }

      id = R.ViewIds.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_native_image;
      ImageView ivNativeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_open_video_ad;
      TextView ivOpenVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVideoAd == null) {
        break missingId;
      }

      id = R.ViewIds.iv_open_vip_horizontal;
      ImageView ivOpenVipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.iv_open_vip_vertical;
      ImageView ivOpenVipVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipVertical == null) {
        break missingId;
      }

      id = R.ViewIds.media_view_horizontal;
      MediaView mediaViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.media_view_vertical;
      MediaView mediaViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewVertical == null) {
        break missingId;
      }

      id = R.ViewIds.native_3img;
      LinearLayout native3img = ViewBindings.findChildViewById(rootView, id);
      if (native3img == null) {
        break missingId;
      }

      id = R.ViewIds.native_ad_separate_line;
      View nativeAdSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSeparateLine == null) {
        break missingId;
      }

      id = R.ViewIds.rl_ad_content;
      RelativeLayout rlAdContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_native_ad_desc;
      TextView tvNativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_native_ad_title;
      TextView tvNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = R.ViewIds.tv_video_ad_desc;
      TextView tvVideoAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_video_ad_title;
      TextView tvVideoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, and the cast requires the view passed to bind
      // to be a ConstraintLayout.
      return new ReadLayoutMiddleSelfRenderAdGdtBinding((ConstraintLayout) rootView, adContainer,
          adLogoHorizontal, adLogoVertical, btnNativeCreative, btnVerticalNativeCreative,
          clHorizontalAd, clVerticalAd, img1, img2, img3, ivAppIcon, ivCloseHorizontal,
          ivCloseVertical, ivMediaImage, ivNativeImage, ivOpenVideoAd, ivOpenVipHorizontal,
          ivOpenVipVertical, mediaViewHorizontal, mediaViewVertical, native3img, nativeAdSeparateLine,
          rlAdContent, tvLogo, tvNativeAdDesc, tvNativeAdTitle, tvOpenMember, tvVideoAdDesc,
          tvVideoAdTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
