/*
 * Wraps one inflated instance of the read_layout_middle_self_render_ad_csj2 layout, whose root is
 * a ConstraintLayout, and gives typed, non-null references to 29 views inside it. Both inflate
 * overloads end in the three-argument one, which inflates the layout, optionally adds it to a
 * parent and then passes the root to bind. bind looks up every id under the root in turn, and only
 * when all are found does it call the private constructor, which stores the views in final fields.
 * The first id that cannot be found ends the search with a NullPointerException naming that
 * resource.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ReadLayoutMiddleSelfRenderAdCsj2Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind requires the view passed to it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id checked in bind, so a layout without ad_container fails before any other
   * view is resolved.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adLogoHorizontal;

  @NonNull
  public final ImageView adLogoVertical;

  @NonNull
  public final Button btnNativeCreative;

  @NonNull
  public final Button btnVerticalNativeCreative;

  @NonNull
  public final ConstraintLayout clHorizontalAd;

  @NonNull
  public final ConstraintLayout clVerticalAd;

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
   * Held as a TextView, matching its lookup in bind, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView ivOpenVideoAd;

  @NonNull
  public final ImageView ivOpenVipHorizontal;

  @NonNull
  public final ImageView ivOpenVipVertical;

  @NonNull
  public final FrameLayout mediaViewHorizontal;

  @NonNull
  public final FrameLayout mediaViewVertical;

  @NonNull
  public final LinearLayout native3img;

  /**
   * Typed only as View, so bind accepts a view of any class that carries this id.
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
   * Private and reached only from bind after all 29 lookups succeed, so every field holds a
   * non-null view from rootView's tree.
   */
  private ReadLayoutMiddleSelfRenderAdCsj2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView adLogoHorizontal,
      @NonNull ImageView adLogoVertical, @NonNull Button btnNativeCreative,
      @NonNull Button btnVerticalNativeCreative, @NonNull ConstraintLayout clHorizontalAd,
      @NonNull ConstraintLayout clVerticalAd, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivAppIcon, @NonNull ImageView ivCloseHorizontal,
      @NonNull ImageView ivCloseVertical, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivNativeImage, @NonNull TextView ivOpenVideoAd,
      @NonNull ImageView ivOpenVipHorizontal, @NonNull ImageView ivOpenVipVertical,
      @NonNull FrameLayout mediaViewHorizontal, @NonNull FrameLayout mediaViewVertical,
      @NonNull LinearLayout native3img, @NonNull View nativeAdSeparateLine,
      @NonNull RelativeLayout rlAdContent, @NonNull TextView tvLogo,
      @NonNull TextView tvNativeAdDesc, @NonNull TextView tvNativeAdTitle,
      @NonNull TextView tvOpenMember, @NonNull TextView tvVideoAdDesc,
      @NonNull TextView tvVideoAdTitle) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ReadLayoutMiddleSelfRenderAdCsj2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout parameters from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLayoutMiddleSelfRenderAdCsj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // returning the layout's own root instead of parent; the attach is then done by hand.
    View root = inflater.inflate(R.layout.read_layout_middle_self_render_ad_csj2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if an id is missing, the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ReadLayoutMiddleSelfRenderAdCsj2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error path turns into a name.
    int id;
    // Each lookup below either succeeds or breaks out of this block; the block's last statement
    // returns, so a break is the only way to reach the code after it.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns null when no view under rootView carries the id; its generic
      // result is cast at this assignment, so a view of another class fails with
      // ClassCastException instead.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_logo_horizontal;
      ImageView adLogoHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (adLogoHorizontal == null) {
        break missingId;
      }

      id = R.id.ad_logo_vertical;
      ImageView adLogoVertical = ViewBindings.findChildViewById(rootView, id);
      if (adLogoVertical == null) {
        break missingId;
      }

      id = R.id.btn_native_creative;
      Button btnNativeCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnNativeCreative == null) {
        break missingId;
      }

      id = R.id.btn_vertical_native_creative;
      Button btnVerticalNativeCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalNativeCreative == null) {
        break missingId;
      }

      id = R.id.cl_horizontal_ad;
      ConstraintLayout clHorizontalAd = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontalAd == null) {
        break missingId;
      }

      id = R.id.cl_vertical_ad;
      ConstraintLayout clVerticalAd = ViewBindings.findChildViewById(rootView, id);
      if (clVerticalAd == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: if img_1 is found but img_2 is
      // not, id holds R.id.img_2 and the later views are never searched.
      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_horizontal;
      ImageView ivCloseHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_close_vertical;
      ImageView ivCloseVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVertical == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.iv_native_image;
      ImageView ivNativeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeImage == null) {
        break missingId;
      }

      id = R.id.iv_open_video_ad;
      TextView ivOpenVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_open_vip_horizontal;
      ImageView ivOpenVipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_open_vip_vertical;
      ImageView ivOpenVipVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVipVertical == null) {
        break missingId;
      }

      id = R.id.media_view_horizontal;
      FrameLayout mediaViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewHorizontal == null) {
        break missingId;
      }

      id = R.id.media_view_vertical;
      FrameLayout mediaViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewVertical == null) {
        break missingId;
      }

      id = R.id.native_3img;
      // Only the presence of this LinearLayout is checked; img1 to img3 are looked up separately
      // from rootView, not from inside it.
      LinearLayout native3img = ViewBindings.findChildViewById(rootView, id);
      if (native3img == null) {
        break missingId;
      }

      id = R.id.native_ad_separate_line;
      View nativeAdSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSeparateLine == null) {
        break missingId;
      }

      id = R.id.rl_ad_content;
      RelativeLayout rlAdContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAdContent == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_desc;
      TextView tvNativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_title;
      TextView tvNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = R.id.tv_video_ad_desc;
      TextView tvVideoAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdDesc == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 29 ids resolved.
      id = R.id.tv_video_ad_title;
      TextView tvVideoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root class throws
      // ClassCastException here, even when every id was found.
      return new ReadLayoutMiddleSelfRenderAdCsj2Binding((ConstraintLayout) rootView, adContainer,
          adLogoHorizontal, adLogoVertical, btnNativeCreative, btnVerticalNativeCreative,
          clHorizontalAd, clVerticalAd, img1, img2, img3, ivAppIcon, ivCloseHorizontal,
          ivCloseVertical, ivMediaImage, ivNativeImage, ivOpenVideoAd, ivOpenVipHorizontal,
          ivOpenVipVertical, mediaViewHorizontal, mediaViewVertical, native3img, nativeAdSeparateLine,
          rlAdContent, tvLogo, tvNativeAdDesc, tvNativeAdTitle, tvOpenMember, tvVideoAdDesc,
          tvVideoAdTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing img_2 produces
    // a message ending in id/img_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, instead of a
    // binding being returned with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
