/*
 * Wraps a chapter-end ad layout whose root is a ConstraintLayout, keeping typed references to its
 * 28 named descendants so callers can fill and toggle them without repeated lookups. Both inflate
 * overloads load R.layout.read_layout_chapter_end_self_render_ad_gdt and pass the result to bind.
 * Only bind calls the private constructor. bind resolves each child by ID in a fixed order and
 * either returns a fully populated instance or throws, so no child field of a returned binding is
 * null.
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

public final class ReadLayoutChapterEndSelfRenderAdGdtBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed only through getRoot; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ad SDK's NativeAdContainer rather than a plain ViewGroup, so callers reach that
   * class's API without casting. Its lookup runs first, so a layout lacking it is reported under
   * ad_container even if other views are also missing.
   */
  @NonNull
  public final NativeAdContainer adContainer;

  /**
   * The logo, creative button, close icon, open-vip icon, media view and constraint group each
   * come as a Horizontal and a Vertical field. Both sets are always resolved and held together,
   * and nothing here chooses which one is shown.
   */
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

  /**
   * img1 to img3 are looked up one by one, like every other child, so each is required on its own
   * regardless of native3img.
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

  @NonNull
  public final ImageView ivOpenVipHorizontal;

  @NonNull
  public final ImageView ivOpenVipVertical;

  /**
   * MediaView comes from the imported ad SDK package, and the two instances are separate views
   * with the distinct IDs media_view_horizontal and media_view_vertical.
   */
  @NonNull
  public final MediaView mediaViewHorizontal;

  @NonNull
  public final MediaView mediaViewVertical;

  @NonNull
  public final LinearLayout native3img;

  /**
   * Declared as a plain View, so a widget of any class carrying the native_ad_separate_line ID
   * satisfies the lookup.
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
  public final TextView tvTimerOrSkipNext;

  @NonNull
  public final TextView tvVideoAdDesc;

  @NonNull
  public final TextView tvVideoAdTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument;
   * parameters follow the same order as the fields and the lookups.
   */
  private ReadLayoutChapterEndSelfRenderAdGdtBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdContainer adContainer, @NonNull ImageView adLogoHorizontal,
      @NonNull ImageView adLogoVertical, @NonNull Button btnNativeCreative,
      @NonNull Button btnVerticalNativeCreative, @NonNull ConstraintLayout clHorizontalAd,
      @NonNull ConstraintLayout clVerticalAd, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivAppIcon, @NonNull ImageView ivCloseHorizontal,
      @NonNull ImageView ivCloseVertical, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivNativeImage, @NonNull ImageView ivOpenVipHorizontal,
      @NonNull ImageView ivOpenVipVertical, @NonNull MediaView mediaViewHorizontal,
      @NonNull MediaView mediaViewVertical, @NonNull LinearLayout native3img,
      @NonNull View nativeAdSeparateLine, @NonNull RelativeLayout rlAdContent, @NonNull TextView tvLogo,
      @NonNull TextView tvNativeAdDesc, @NonNull TextView tvNativeAdTitle,
      @NonNull TextView tvTimerOrSkipNext, @NonNull TextView tvVideoAdDesc,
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
    this.tvTimerOrSkipNext = tvTimerOrSkipNext;
    this.tvVideoAdDesc = tvVideoAdDesc;
    this.tvVideoAdTitle = tvVideoAdTitle;
  }

  /**
   * Returns the ConstraintLayout that bind was given, which is the view a caller adds to a
   * hierarchy or uses as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the view is left detached.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; a non-null parent lets the inflater build layout parameters
   * for the root even when it is not attached.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.read_layout_chapter_end_self_render_ad_gdt, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required IDs, including one inflated elsewhere,
   * but the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdGdtBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      // Example: if ad_container and ad_logo_horizontal are found but ad_logo_vertical is not, the
      // third check breaks with id set to R.id.ad_logo_vertical, and the remaining lookups never
      // run.
      id = R.id.ad_container;
      NativeAdContainer adContainer = ViewBindings.findChildViewById(rootView, id);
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
      MediaView mediaViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewHorizontal == null) {
        break missingId;
      }

      id = R.id.media_view_vertical;
      MediaView mediaViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewVertical == null) {
        break missingId;
      }

      id = R.id.native_3img;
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

      id = R.id.tv_timer_or_skip_next;
      TextView tvTimerOrSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOrSkipNext == null) {
        break missingId;
      }

      id = R.id.tv_video_ad_desc;
      TextView tvVideoAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_ad_title;
      TextView tvVideoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ReadLayoutChapterEndSelfRenderAdGdtBinding((ConstraintLayout) rootView, adContainer,
          adLogoHorizontal, adLogoVertical, btnNativeCreative, btnVerticalNativeCreative,
          clHorizontalAd, clVerticalAd, img1, img2, img3, ivAppIcon, ivCloseHorizontal,
          ivCloseVertical, ivMediaImage, ivNativeImage, ivOpenVipHorizontal, ivOpenVipVertical,
          mediaViewHorizontal, mediaViewVertical, native3img, nativeAdSeparateLine, rlAdContent,
          tvLogo, tvNativeAdDesc, tvNativeAdTitle, tvTimerOrSkipNext, tvVideoAdDesc,
          tvVideoAdTitle);
    }
    // getResourceName turns the integer ID into a readable package:type/entry string, such as the
    // app package followed by id/tv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException reports the layout mismatch, so callers need not declare
    // it, and nothing is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
