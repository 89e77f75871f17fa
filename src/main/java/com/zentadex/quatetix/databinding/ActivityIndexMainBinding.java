/*
 * Gives typed access to the activity_index_main layout: a FrameLayout root with a content
 * FrameLayout, three listening views (rlListening, ivListening, ivListeningAnimation) and an
 * included bottom navigation. The include is stored as its own LayoutNavigationBottomBinding, so
 * its inner views are reached through frNav. inflate builds the tree and calls bind. bind checks
 * each required view in order and throws a NullPointerException naming the first id it cannot
 * find.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityIndexMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the fr_nav view, not the raw view itself.
   */
  @NonNull
  public final LayoutNavigationBottomBinding frNav;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final SimpleDraweeView ivListening;

  @NonNull
  public final ImageView ivListeningAnimation;

  @NonNull
  public final RelativeLayout rlListening;

  private ActivityIndexMainBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNavigationBottomBinding frNav, @NonNull FrameLayout frameContent,
      @NonNull SimpleDraweeView ivListening, @NonNull ImageView ivListeningAnimation,
      @NonNull RelativeLayout rlListening) {
    this.rootView = rootView;
    this.frNav = frNav;
    this.frameContent = frameContent;
    this.ivListening = ivListening;
    this.ivListeningAnimation = ivListeningAnimation;
    this.rlListening = rlListening;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.ViewIds.fr_nav;
      // Fetched as a plain View, since only LayoutNavigationBottomBinding.bind needs its concrete
      // type.
      View frNav = ViewBindings.findChildViewById(rootView, id);
      if (frNav == null) {
        break missingId;
      }
      // The nested bind runs before frame_content is looked up. If a view inside the include is
      // missing, that binding's own exception leaves from here, and the later ids in this method
      // are never checked.
      LayoutNavigationBottomBinding binding_frNav = LayoutNavigationBottomBinding.bind(frNav);

      id = R.ViewIds.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.ViewIds.iv_listening;
      SimpleDraweeView ivListening = ViewBindings.findChildViewById(rootView, id);
      if (ivListening == null) {
        break missingId;
      }

      id = R.ViewIds.iv_listening_animation;
      ImageView ivListeningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivListeningAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.rl_listening;
      RelativeLayout rlListening = ViewBindings.findChildViewById(rootView, id);
      if (rlListening == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type throws ClassCastException
      // only after all five lookups succeed.
      return new ActivityIndexMainBinding((FrameLayout) rootView, binding_frNav, frameContent,
          ivListening, ivListeningAnimation, rlListening);
    }
    // id holds the last id assigned before the break, which is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
