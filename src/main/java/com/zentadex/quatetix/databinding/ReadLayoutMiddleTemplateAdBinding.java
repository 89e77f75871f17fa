/*
 * Binds the middle template ad layout, giving typed access to a FrameLayout ad container and two
 * TextViews. Both inflate overloads inflate R.layout.read_layout_middle_template_ad and call bind.
 * bind looks up the three ids in order and throws a NullPointerException naming the first one
 * absent; otherwise it builds the instance through the private constructor, so all fields are
 * non-null.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ReadLayoutMiddleTemplateAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout, unlike the SDK container in the self-rendered layout; any view added to
   * it is placed by FrameLayout rules.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * A TextView despite the iv prefix, matching the same id in the self-rendered layout.
   */
  @NonNull
  public final TextView ivOpenVideoAd;

  @NonNull
  public final TextView tvOpenMember;

  private ReadLayoutMiddleTemplateAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView ivOpenVideoAd,
      @NonNull TextView tvOpenMember) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivOpenVideoAd = ivOpenVideoAd;
    this.tvOpenMember = tvOpenMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLayoutMiddleTemplateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLayoutMiddleTemplateAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_layout_middle_template_ad, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLayoutMiddleTemplateAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_open_video_ad;
      TextView ivOpenVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVideoAd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ReadLayoutMiddleTemplateAdBinding((ConstraintLayout) rootView, adContainer,
          ivOpenVideoAd, tvOpenMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
