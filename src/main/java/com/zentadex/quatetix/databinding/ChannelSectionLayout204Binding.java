/*
 * Wraps the channel_section_layout_204 view tree, exposing the section head as a nested binding
 * together with a SlidingTabLayout and a MaxHeightViewPager. The inflate overloads build the tree
 * and delegate to bind. bind resolves head_root, tab and vp in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.MaxHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ChannelSectionLayout204Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChannelCommonSectionHeadBinding headRoot;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final MaxHeightViewPager vp;

  private ChannelSectionLayout204Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChannelCommonSectionHeadBinding headRoot, @NonNull SlidingTabLayout tab,
      @NonNull MaxHeightViewPager vp) {
    this.rootView = rootView;
    this.headRoot = headRoot;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSectionLayout204Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSectionLayout204Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.channel_section_layout_204, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSectionLayout204Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.head_root;
      View headRoot = ViewBindings.findChildViewById(rootView, id);
      if (headRoot == null) {
        break missingId;
      }
      // The head view is bound through its own binding class at this point, so a later lookup
      // failure still throws and discards this nested binding.
      ItemChannelCommonSectionHeadBinding binding_headRoot = ItemChannelCommonSectionHeadBinding.bind(headRoot);

      id = R.ViewIds.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.ViewIds.vp;
      MaxHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level view must be of that type.
      return new ChannelSectionLayout204Binding((ConstraintLayout) rootView, binding_headRoot, tab,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
