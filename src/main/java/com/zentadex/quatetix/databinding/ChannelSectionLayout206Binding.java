/*
 * Wraps the channel_section_layout_206 view tree, giving typed access to the section head through
 * a nested binding and to one ImageView. The inflate overloads create the tree and end in bind.
 * bind finds head_root, then iv_img, and throws a NullPointerException naming whichever id is
 * missing first.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ChannelSectionLayout206Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChannelCommonSectionHeadBinding headRoot;

  @NonNull
  public final ImageView ivImg;

  private ChannelSectionLayout206Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChannelCommonSectionHeadBinding headRoot, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.headRoot = headRoot;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSectionLayout206Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSectionLayout206Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater use parent for the root's
    // layout params without adding the view. Adding happens only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.channel_section_layout_206, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSectionLayout206Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Reaching the code after this block means a lookup returned null. id then names that view, so
    // a layout without iv_img yields a message ending in iv_img's resource name.
    missingId: {
      id = R.ViewIds.head_root;
      View headRoot = ViewBindings.findChildViewById(rootView, id);
      if (headRoot == null) {
        break missingId;
      }
      ItemChannelCommonSectionHeadBinding binding_headRoot = ItemChannelCommonSectionHeadBinding.bind(headRoot);

      id = R.ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ChannelSectionLayout206Binding((ConstraintLayout) rootView, binding_headRoot,
          ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
