/*
 * Binds the story toolbar layout, giving typed references to its back and menu icons, inner
 * toolbar row, triangle image and title. bind looks up children in the order iv_back, iv_menu,
 * toolbar, triangle_view, tv_title. It stops at the first one absent with a NullPointerException
 * naming its resource. The inflate overloads inflate the layout and then call bind.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class LayoutStoryToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The same FrameLayout as rootView and getRoot, taken from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final ImageView triangleView;

  @NonNull
  public final TextView tvTitle;

  private LayoutStoryToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull LinearLayout toolbar,
      @NonNull FrameLayout toolbarLayout, @NonNull ImageView triangleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.triangleView = triangleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the attach step below follows the caller's flag.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_story_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own entry is a direct cast.
      // It sits between lookups without changing which missing ID is reported, though a
      // non-FrameLayout root throws ClassCastException before triangle_view is checked.
      FrameLayout toolbarLayout = (FrameLayout) rootView;

      id = R.id.triangle_view;
      ImageView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as toolbarLayout.
      return new LayoutStoryToolbarBinding((FrameLayout) rootView, ivBack, ivMenu, toolbar,
          toolbarLayout, triangleView, tvTitle);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null. For example,
    // it is R.id.triangle_view when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
