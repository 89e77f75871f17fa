/*
 * Binds the channel_navifation_view layout: a LinearLayout root holding five child views, each
 * wrapped in its own ItemChannelNavigationViewBinding. inflate builds the tree and hands it to
 * bind, which can also be called on an existing tree. bind finds navigation_view1 to
 * navigation_view5 in that order and passes each one to ItemChannelNavigationViewBinding.bind. The
 * resulting holder exposes one nested binding per slot, and bind throws naming the first slot it
 * could not find. The root itself is exposed twice, as llRoot and through getRoot().
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.R.ViewIds;

public final class ChannelNavifationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Nested bindings, not raw views; each wraps the child view found under navigation_view1 to
   * navigation_view5 respectively.
   */
  @NonNull
  public final ItemChannelNavigationViewBinding navigationView1;

  @NonNull
  public final ItemChannelNavigationViewBinding navigationView2;

  @NonNull
  public final ItemChannelNavigationViewBinding navigationView3;

  @NonNull
  public final ItemChannelNavigationViewBinding navigationView4;

  @NonNull
  public final ItemChannelNavigationViewBinding navigationView5;

  private ChannelNavifationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ItemChannelNavigationViewBinding navigationView1,
      @NonNull ItemChannelNavigationViewBinding navigationView2,
      @NonNull ItemChannelNavigationViewBinding navigationView3,
      @NonNull ItemChannelNavigationViewBinding navigationView4,
      @NonNull ItemChannelNavigationViewBinding navigationView5) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.navigationView1 = navigationView1;
    this.navigationView2 = navigationView2;
    this.navigationView3 = navigationView3;
    this.navigationView4 = navigationView4;
    this.navigationView5 = navigationView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelNavifationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelNavifationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the root is added by hand below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_navifation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelNavifationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // llRoot is rootView itself, cast rather than searched for, since findChildViewById looks
      // only at descendants; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ViewIds.navigation_view1;
      // Each slot is looked up as a plain View, since only the nested binding needs its concrete
      // contents.
      View navigationView1 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView1 == null) {
        break missingId;
      }
      // The found child is handed to the nested binding's own bind, and only that binding is kept;
      // this happens before the next slot is searched, so slots are resolved strictly one after
      // another.
      ItemChannelNavigationViewBinding binding_navigationView1 = ItemChannelNavigationViewBinding.bind(navigationView1);

      id = ViewIds.navigation_view2;
      View navigationView2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView2 == null) {
        break missingId;
      }
      ItemChannelNavigationViewBinding binding_navigationView2 = ItemChannelNavigationViewBinding.bind(navigationView2);

      id = ViewIds.navigation_view3;
      View navigationView3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView3 == null) {
        break missingId;
      }
      ItemChannelNavigationViewBinding binding_navigationView3 = ItemChannelNavigationViewBinding.bind(navigationView3);

      id = ViewIds.navigation_view4;
      View navigationView4 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView4 == null) {
        break missingId;
      }
      ItemChannelNavigationViewBinding binding_navigationView4 = ItemChannelNavigationViewBinding.bind(navigationView4);

      id = ViewIds.navigation_view5;
      View navigationView5 = ViewBindings.findChildViewById(rootView, id);
      if (navigationView5 == null) {
        break missingId;
      }
      ItemChannelNavigationViewBinding binding_navigationView5 = ItemChannelNavigationViewBinding.bind(navigationView5);

      // All five nested bindings are in place by this point, so every navigationView field is
      // non-null.
      return new ChannelNavifationViewBinding((LinearLayout) rootView, llRoot, binding_navigationView1,
          binding_navigationView2, binding_navigationView3, binding_navigationView4,
          binding_navigationView5);
    }
    // id holds the slot that was missing; with navigation_view1 to navigation_view3 present and
    // navigation_view4 absent, the message names navigation_view4 and navigation_view5 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
