/*
 * Holds a typed reference to each ID-carrying view of the
 * read_layout_chapter_end_self_render_ad_csj2 layout, so callers avoid repeated findViewById
 * lookups. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up each required child by ID in a fixed order and builds the object only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing ID. The
 * constructor is private, so every instance comes from bind, and all fields are final and set
 * once.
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

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout root through
 * getRoot without knowing the concrete class.
 */
public final class ReadLayoutChapterEndSelfRenderAdCsj2Binding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below holds a view found by bind. Each is non-null, because bind refuses to
   * construct the object when any lookup returns null.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adLogoHorizontal;

  @NonNull
  public final ImageView adLogoVertical;

  /**
   * The horizontal and vertical fields come in pairs (logo, creative button, close icon, open-vip
   * icon, media frame). Each pair sits in its own block, clHorizontalAd or clVerticalAd.
   */
  @NonNull
  public final Button btnNativeCreative;

  @NonNull
  public final Button btnVerticalNativeCreative;

  @NonNull
  public final ConstraintLayout clHorizontalAd;

  @NonNull
  public final ConstraintLayout clVerticalAd;

  /**
   * img1, img2 and img3 are looked up separately from native3img, so their place inside that
   * LinearLayout rests on the layout file alone.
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

  @NonNull
  public final FrameLayout mediaViewHorizontal;

  @NonNull
  public final FrameLayout mediaViewVertical;

  @NonNull
  public final LinearLayout native3img;

  /**
   * Typed as plain View because the lookup asks only for View, so no narrower methods are
   * reachable through this field.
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
   * Receives views that bind has already checked for null. The argument order must match the call
   * at the end of bind, or views of the same type would land in the wrong fields without any
   * compile error.
   */
  private ReadLayoutChapterEndSelfRenderAdCsj2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView adLogoHorizontal,
      @NonNull ImageView adLogoVertical, @NonNull Button btnNativeCreative,
      @NonNull Button btnVerticalNativeCreative, @NonNull ConstraintLayout clHorizontalAd,
      @NonNull ConstraintLayout clVerticalAd, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView ivAppIcon, @NonNull ImageView ivCloseHorizontal,
      @NonNull ImageView ivCloseVertical, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivNativeImage, @NonNull ImageView ivOpenVipHorizontal,
      @NonNull ImageView ivOpenVipVertical, @NonNull FrameLayout mediaViewHorizontal,
      @NonNull FrameLayout mediaViewVertical, @NonNull LinearLayout native3img,
      @NonNull View nativeAdSeparateLine, @NonNull RelativeLayout rlAdContent,
      @NonNull TextView tvLogo, @NonNull TextView tvNativeAdDesc, @NonNull TextView tvNativeAdTitle,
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
   * Returns the same ConstraintLayout that bind received, so adding it to a window or a parent
   * shows every view this object refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no layout params from any parent, and
   * the caller must attach it somewhere before it is shown.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdCsj2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdCsj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Attaching
    // here would make LayoutInflater return the parent rather than the layout's root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.read_layout_chapter_end_self_render_ad_csj2, parent, false);
    // The root is added as the parent's last child, after inflation has already applied the
    // parent's layout params to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, so a missing view still throws even though the root has by
    // now been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, provided it has every required ID
   * beneath rootView and rootView itself is a ConstraintLayout.
   */
  @NonNull
  public static ReadLayoutChapterEndSelfRenderAdCsj2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block at its first null lookup and skips the remaining
    // lookups and the return. Control then falls through to the throw, with id still holding the
    // ID that failed.
    missingId: {
      // The lookup order fixes which ID gets reported. For example, if ad_container is present but
      // both ad_logo_horizontal and img_2 are absent, the break happens at the second lookup, so
      // the message names ad_logo_horizontal.
      id = R.ViewIds.ad_container;
      // The view is found by ID only. Its class is checked when the generic result is assigned, so
      // a view of an unexpected type throws ClassCastException here instead of leading to the
      // missing-ID path.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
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
      FrameLayout mediaViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.media_view_vertical;
      FrameLayout mediaViewVertical = ViewBindings.findChildViewById(rootView, id);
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

      id = R.ViewIds.tv_timer_or_skip_next;
      TextView tvTimerOrSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOrSkipNext == null) {
        break missingId;
      }

      id = R.ViewIds.tv_video_ad_desc;
      TextView tvVideoAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdDesc == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all 28 child views were found.
      id = R.ViewIds.tv_video_ad_title;
      TextView tvVideoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException even though every child was present.
      return new ReadLayoutChapterEndSelfRenderAdCsj2Binding((ConstraintLayout) rootView, adContainer,
          adLogoHorizontal, adLogoVertical, btnNativeCreative, btnVerticalNativeCreative,
          clHorizontalAd, clVerticalAd, img1, img2, img3, ivAppIcon, ivCloseHorizontal,
          ivCloseVertical, ivMediaImage, ivNativeImage, ivOpenVipHorizontal, ivOpenVipVertical,
          mediaViewHorizontal, mediaViewVertical, native3img, nativeAdSeparateLine, rlAdContent,
          tvLogo, tvNativeAdDesc, tvNativeAdTitle, tvTimerOrSkipNext, tvVideoAdDesc, tvVideoAdTitle);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // names the view in the layout instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
