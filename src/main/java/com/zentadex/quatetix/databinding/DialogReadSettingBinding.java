/*
 * Holds references to the views of the dialog_read_setting layout: the RelativeLayout root, two
 * dot views and a ViewPager. inflate builds the tree and passes it to bind. bind casts the root,
 * looks up the three child ids in order, and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException with the missing resource name.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;

public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself: bind stores the cast rootView in both this field and the private
   * rootView, so getRoot() and llReadSettingMenu return the same object.
   */
  @NonNull
  public final RelativeLayout llReadSettingMenu;

  @NonNull
  public final View vDotOne;

  @NonNull
  public final View vDotTwo;

  @NonNull
  public final ViewPager viewPager;

  private DialogReadSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llReadSettingMenu, @NonNull View vDotOne, @NonNull View vDotTwo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llReadSettingMenu = llReadSettingMenu;
    this.vDotOne = vDotOne;
    this.vDotTwo = vDotTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when a child id is also missing. The root's own id is never
      // searched.
      RelativeLayout llReadSettingMenu = (RelativeLayout) rootView;

      id = R.id.v_dot_one;
      View vDotOne = ViewBindings.findChildViewById(rootView, id);
      if (vDotOne == null) {
        break missingId;
      }

      id = R.id.v_dot_two;
      View vDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDotTwo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogReadSettingBinding((RelativeLayout) rootView, llReadSettingMenu, vDotOne,
          vDotTwo, viewPager);
    }
    // Reached only through a break, when id holds v_dot_one, v_dot_two or view_pager, whichever
    // was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
