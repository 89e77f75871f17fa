/*
 * Binds the activity_read layout by inflating it or taking an existing view tree, looking up each
 * required child by id once, and keeping the results in final fields so callers reach the views
 * without searching again. Both inflate overloads end in bind. If a required child is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a partly filled
 * binding. Instances are created only through these static factories.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.widget.ReaderViewLayout;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ReaderViewLayout readerViewLayout;

  @NonNull
  public final RelativeLayout rlBannerAd;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvVipPrompt;

  private ActivityReadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull ReaderViewLayout readerViewLayout,
      @NonNull RelativeLayout rlBannerAd, @NonNull FrameLayout rlRoot,
      @NonNull TextView tvVipPrompt) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.fragmentContainer = fragmentContainer;
    this.readerViewLayout = readerViewLayout;
    this.rlBannerAd = rlBannerAd;
    this.rlRoot = rlRoot;
    this.tvVipPrompt = tvVipPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type, and keeps the return value as the layout root rather than the parent, which
    // is what bind needs. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.reader_view_layout;
      ReaderViewLayout readerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerViewLayout == null) {
        break missingId;
      }

      id = R.id.rl_bannerAd;
      RelativeLayout rlBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerAd == null) {
        break missingId;
      }

      // rlRoot is the root itself, so it is cast rather than searched among descendants. This cast
      // and the one in the constructor call both require the layout root to be a FrameLayout.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.tv_vip_prompt;
      TextView tvVipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrompt == null) {
        break missingId;
      }

      return new ActivityReadBinding((FrameLayout) rootView, bannerContainer, fragmentContainer,
          readerViewLayout, rlBannerAd, rlRoot, tvVipPrompt);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // bannerContainer is found but fragment_container is not, the message names
    // fragment_container, and reader_view_layout and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
